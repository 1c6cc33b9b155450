package com.obtafen.internet.speed.test;

import anywheresoftware.b4a.keywords.Common;

public class httputils2service {
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskcounter = 0;
return "";
}
// Runs the job's GET on a background thread and writes the body to a file in the app's folder.
// The target hears JobProgress(job, received, total) for each part and JobDone(job) at the end,
// both on the main thread.
public static String  _submitjob(final httpjob _job) throws Exception{
// The folder is chosen on the first job only: the app's internal files folder.
if (_tempfolder.length()==0) { 
_tempfolder = Common.File.getDirInternal();};
// Each job takes the next id, starting at 1, so two jobs never write to the same file name.
_taskcounter = _taskcounter+1;
_job._taskid = _taskcounter;
_job._starttime = System.currentTimeMillis();
new Thread(new Runnable() {
    public void run() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(_job._link).openConnection();
            // A server that stalls for 30 s ends in an exception, and the job is done without
            // success.
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            java.io.InputStream in = c.getInputStream();
            // This is -1 when the response has no Content-Length.
            long total = c.getContentLengthLong();
            java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(_tempfolder, String.valueOf(_job._taskid)));
            byte[] buffer = new byte[8192];
            long received = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                received += n;
                // Progress is posted once per chunk of at most 8192 bytes. A 200000-byte body
                // gives at least 25 calls.
                Common.CallSubDelayed3(_job.ba, _job._target, "JobProgress", _job, received, total);
            }
            out.close();
            in.close();
            _job._success = true;
        } catch (Exception e) {
            // the job is done without success
        }
        // The end time and JobDone are reached after a success and after a failure alike.
        _job._endtime = System.currentTimeMillis();
        Common.CallSubDelayed2(_job.ba, _job._target, "JobDone", _job);
    }
}).start();
return "";
}
}

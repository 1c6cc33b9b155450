/*
 * Runs the download module as an Android service. onCreate builds the shared BA process object
 * once, runs main's process globals, loads this class's subs and raises service_create.
 * onStartCommand raises service_start, and when the starter helper declines the start it queues a
 * layout-wait runnable that raises both events. _startdownload wraps the caller's request in a tag
 * on a new httpjob and submits it. The job's JobProgress and JobDone callbacks come back to
 * _jobprogress and _jobdone, which read the tag and forward to the requester's own subs.
 */
package com.obtafen.internet.speed.test;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class downloadservice extends  android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return downloadservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // processBA is static, so the BA object, the process globals and the sub table are built
        // only on the first create in the process; later creates reuse them and only rebind the
        // service instance.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.obtafen.internet.speed.test", "com.obtafen.internet.speed.test.downloadservice");
            try {
                // Reflection reaches main's initializeProcessGlobals through the package name, and
                // any failure there is rethrown unchecked, so the service's create fails outright.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
        }
        // This is set on every create, so events raised later run against the live instance;
        // onDestroy clears it again.
        processBA.service = this;
        // Until the starter is created, service_create waits with the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true it is handed the service_start runnable. When it returns
    	// false, the layout-wait runnable later raises service_create and then service_start, in
    	// that order, and removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    		public void run() {
                processBA.raiseEvent(null, "service_start");
            }}))
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
        			processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    processBA.raiseEvent(null, "service_start");
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }});
        // With START_NOT_STICKY, Android does not recreate the service after killing the process
        // unless it is started again.
        return Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        // The shared BA no longer points at a destroyed service and is marked paused.
        processBA.service = null;
		processBA.setActivityPaused(true);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * The request holds the URL to fetch, the prefix of the sub names to call, and the module that
 * receives those calls.
 */
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public String EventName;
public Object Target;
}
/**
 * The tag rides on the httpjob's _tag, so the callbacks can find the original request from the job
 * alone.
 */
public static class _jobtag{
public boolean IsInitialized;
public _downloaddata Data;
public long Total;
}
public static String  _process_globals() throws Exception{
return "";
}
// Downloads data.url. The target hears <EventName>_progress while the bytes come in and
// <EventName>_complete with the job when it is done.
public static String  _startdownload(_downloaddata _data) throws Exception{
httpjob _j = null;
_jobtag _tag = null;
_j = new httpjob();
// The job's name is the URL itself and its target is this service class, so the job callbacks
// return here rather than going to the requester.
_j._initialize(processBA,_data.url,downloadservice.getObject());
_tag = new _jobtag();
_tag.Data = _data;
// The tag is set before _download starts the background thread, so it is already there when the
// first callback arrives.
_j._tag = _tag;
_j._download(_data.url);
return "";
}
public static String  _jobprogress(httpjob _job,long _received,long _total) throws Exception{
_jobtag _tag = (_jobtag)(_job._tag);
_tag.Total = _received;
// received and total are boxed as Objects; total is the length the connection reported, which
// getContentLengthLong gives as -1 when the server sends none.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_tag.Data.Target,_tag.Data.EventName+"_progress",(Object)(_received),(Object)(_total));
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
_jobtag _tag = (_jobtag)(_job._tag);
// The receiver gets the whole job and reads _success, _taskid and the timing fields from it; the
// downloaded file stays on disk until the job's _release is called.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_complete",(Object)(_job));
return "";
}
}

/*
 * Holds a single download job. _initialize binds the job to a BA, a name and a target module, and
 * _download records the URL and hands the job to the download helper. The helper then fills in
 * _taskid, the start and end times and _success, and writes the body to a file named after
 * _taskid, which _release deletes.
 */
package com.obtafen.internet.speed.test;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass {
public String _jobname = "";
public boolean _success = false;
public String _link = "";
public Object _target = null;
public int _taskid = 0;
public Object _tag = null;
public long _starttime = 0L;
public long _endtime = 0L;
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
httputils2service._submitjob(this);
return "";
}
// Deletes the file that the download wrote.
public String  _release() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
}

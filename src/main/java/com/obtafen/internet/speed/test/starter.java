/*
 * Runs the service that other modules wait on. onCreate builds the process BA once, runs main's
 * process globals, reports to the starter helper and raises service_create. That sub initialises
 * the shared translator and queues ConsentStateAvailable for main. The translator and consent
 * manager are static fields shared across the process, and onStartCommand does nothing beyond
 * returning.
 */
package com.obtafen.internet.speed.test;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class starter extends  android.app.Service{
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // The starter is created before any other module goes on: the modules that wait for it
        // run once it is.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.obtafen.internet.speed.test", "com.obtafen.internet.speed.test.starter");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        // The helper's result is ignored here, so service_create is raised on every create; in
        // downloadservice the same call gates it.
        ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true);
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static com.obtafen.internet.speed.test.translator _translator = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
public static String  _process_globals() throws Exception{
_translator = new com.obtafen.internet.speed.test.translator();
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
return "";
}
public static String  _service_create() throws Exception{
_translator._initialize(processBA);
// CallSubDelayed queues the call instead of running it now, so main handles ConsentStateAvailable
// after this create returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"ConsentStateAvailable");
return "";
}
}

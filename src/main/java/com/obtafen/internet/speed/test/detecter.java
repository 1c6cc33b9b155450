/*
 * Runs an Android service that puts itself in the foreground with a notification tied to the main
 * activity. A nested broadcast receiver forwards the intents it receives to the service. onCreate
 * sets up a process-wide BA once, loads the sub table and may raise service_create. onStartCommand
 * goes through StarterHelper, which either takes a runnable that calls handleStart or returns
 * false, in which case a queued runnable raises service_create before calling handleStart.
 * handleStart raises service_start, whose handler builds the notification once and calls
 * StartForeground; onDestroy raises service_destroy and then clears the shared references.
 */
package com.obtafen.internet.speed.test;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class detecter extends  android.app.Service{
	/**
	 * Wraps each received intent in a new intent aimed at this service and starts the service
	 * through StarterHelper.
	 */
	public static class detecter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (detecter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, detecter.class);
			// A null intent still starts the service, only without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads it to reach StartForeground,
     * so that call relies on a live instance.
     */
    static detecter mostCurrent;
	/**
	 * Static, so it is created by the first onCreate in the process and then kept when the service
	 * is created again.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return detecter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.obtafen.internet.speed.test", "com.obtafen.internet.speed.test.detecter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls initializeProcessGlobals on the class named by the package name plus
                // ".main" by reflection; any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills the htSubs table that handleStart uses to look up service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.internet.speed.test.detecter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, nothing is raised here; onStartCommand has its own path that
        // raises service_create before handleStart.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (detecter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is forwarded with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper receives a runnable that calls handleStart; if it returns false, a different
    	// runnable is queued that raises service_create, calls handleStart and then removes the
    	// wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    		public void run() {
                handleStart(intent);
            }}))
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
        			processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (detecter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The service is not recreated on its own after the system kills it.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    
	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (detecter) Start **");
    	// If no service_start sub is in the table, nothing is raised; a sub that takes parameters
    	// receives the start intent wrapped by StarterHelper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", iw);
			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (detecter) Destroy **");
    	// The destroy event is raised before the service and mostCurrent are cleared, so its
    	// handler can still reach them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; only started mode is used.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static and built only once per process, by the first _service_start, then reused on every later
 * start.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
public com.obtafen.internet.speed.test.main _main = null;
public com.obtafen.internet.speed.test.firebasemessaging _firebasemessaging = null;
public com.obtafen.internet.speed.test.starter _starter = null;
public com.obtafen.internet.speed.test.downloadservice _downloadservice = null;
public com.obtafen.internet.speed.test.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification(String _title,String _messagetext,String _smallicon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeicon,Object _activity,boolean _sound,boolean _vibrate) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
// From API 11 the notification is built with NotificationBuilder; older devices use the plain
// NotificationWrapper setters.
if (_ph.getSdkVersion()>=android.os.Build.VERSION_CODES.HONEYCOMB) { 
barxdroid.NotificationBuilder.NotificationBuilder _nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb.Initialize(processBA);
_nb.setDefaultSound(_sound);
_nb.setDefaultVibrate(_vibrate);
_nb.setContentTitle(_title);
_nb.setContentText(_messagetext);
_nb.setActivity(processBA,_activity);
_nb.setSmallIcon(_smallicon);
_nb.setLargeIcon(_largeicon.getObject());
// notification channels are required from Android 8.0 (API 26)
if (_ph.getSdkVersion()>=android.os.Build.VERSION_CODES.O) { 
anywheresoftware.b4j.object.JavaObject _context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.app.NotificationManager");
anywheresoftware.b4j.object.JavaObject _channel = new anywheresoftware.b4j.object.JavaObject();
// The importance constant is read by name from NotificationManager: sound on gives
// IMPORTANCE_DEFAULT, sound off gives IMPORTANCE_LOW.
String _importance = _sound ? "IMPORTANCE_DEFAULT" : "IMPORTANCE_LOW";
// The channel id is fixed and the channel name is the application label, so every call registers
// and targets the same channel.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{"MyChannelId1",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),_jo.GetField(_importance)});
anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{"notification"})).RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
// The channel id has to be set on the underlying builder before GetNotification builds the
// notification.
anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nb.getObject()).RunMethod("setChannelId",new Object[]{"MyChannelId1"});
 };
_n = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.NotificationWrapper(), _nb.GetNotification(processBA));
 }else {
_n.Initialize();
_n.setSound(_sound);
_n.setVibrate(_vibrate);
_n.setIcon(_smallicon);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_messagetext),_activity);
 };
return _n;
}
public static String  _process_globals() throws Exception{
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23014657","Create",0);
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23145729","Destroy",0);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23080193","Start",0);
// Only the first start builds the notification; its title and text pass through the starter's
// translator.
if (anywheresoftware.b4a.keywords.Common.Not(_notification1.IsInitialized())) { 
// Sound and vibration are both off, so on API 26 and later the channel gets IMPORTANCE_LOW.
_notification1 = _createnotification(starter._translator._translate("Internet Speed Test"),starter._translator._translate("Tap here to test"),"iconbw",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons.png"),main.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
// Each start calls StartForeground with notification id 1 and the same notification object.
mostCurrent._service.StartForeground(1,_notification1.getObject());
return "";
}
}

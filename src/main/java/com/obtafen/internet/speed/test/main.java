/*
 * Runs the main screen of a download speed test: three tabs each start a timed download against a
 * regional server list and show progress and a speed result. The Android lifecycle methods create
 * a process-wide BA once and a per-activity BA after the first layout pass, then raise named
 * events ("activity_create", "activity_resume", key, menu and ad events) that the static
 * underscore subs below handle. Static fields keep state across activity instances, and
 * mostCurrent points at the visible instance that those subs read and write. Interstitial ads,
 * consent handling, analytics calls, a notification service toggle and a one-time home-screen
 * shortcut hang off the same event flow.
 */
package com.obtafen.internet.speed.test;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * sub dereferences it, so they assume a live, non-paused activity.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero layout width; it stops repeat posts from running
	 * afterFirstLayout twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it to the
	 * event and then clears it.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of this and the other modules are set
     * up once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Lazily filled by decodeString: slots 0 to 2 are cached for the process, and slot 3 is
     * rebuilt on every call.
     */
    private static byte[][] decodeKeys;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance paused without finishing, so that a later onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * untouched.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"); null means not yet looked up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public static JavaObject _analyticsobject = null;
    public static JavaObject _shortcuticonhelper = null;
    public static boolean _skipresumead = false;
    public static boolean _exitpending = false;
    public static IntentWrapper _laststartintent = null;
    public static String _ustesturl = "";
    public static String _usfallbackurl = "";
    public static String _usbackupurl = "";
    public static String _eutesturl = "";
    public static String _eufallbackurl = "";
    public static String _eubackupurl = "";
    public static String _emptyurl = "";
    public static String _apactesturl = "";
    public static String _apacfallbackurl = "";

    public TabStripViewPager _tabstrip1 = null;
    public b4xpageindicator _b4xpageindicator1 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button4 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public CompoundButtonWrapper.CheckBoxWrapper notificationCheckBox = null;
    public PanelWrapper checkBoxPanel = null;
    public InputDialog.CustomDialog2 settingsDialog = null;
    public JavaObject mobileAds = null;
    public JavaObject interstitialAd = null;
    public JavaObject adRequestBuilder = null;
    public JavaObject adRequest = null;
    public JavaObject adAuxObject = null;
    public detecter _detecter = null;
    public firebasemessaging _firebasemessaging = null;
    public starter starterModule = null;
    public downloadservice _downloadservice = null;
    public httputils2service _httputils2service = null;

/**
 * Creates the process BA only once, since static fields outlive the activity. A later creation
 * instead finishes any older instance kept in previousOne. Control then goes to the starter
 * service helper; when that helper returns true, WaitForLayout is posted here after 5 ms.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.obtafen.internet.speed.test", "com.obtafen.internet.speed.test.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA so nothing runs against a stale activity until
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins the measured size into its
	 * layout params, and then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, resets global view and message-box state, runs process globals (only
	 * the first time) and activity globals, and then raises activity_create followed by
	 * activity_resume. The mostCurrent checks before and after activity_create stop an instance
	 * that is already replaced from raising further events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obtafen.internet.speed.test", "com.obtafen.internet.speed.test.main");
        
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts generated view ids at zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.internet.speed.test.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu gets rebuilt after
        // activity_create has added items through addMenuItem.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when a handler for it exists. A hook that returns
	 * true takes over the whole menu. Otherwise each collected item is added with its icon, is
	 * placed in the bar if room allows, and gets a listener that raises "<event name in lower
	 * case>_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button arrives with android.R.id.home and becomes the
    // activity_actionbarhomeclick event.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises "<eventName>_click" with the item title as sender; returning true marks the click as
 * consumed.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * From API 18 on, a back key is queued to the handler and reported as consumed right away, so
	 * the activity_keypress sub runs outside the key dispatch. Other keys run synchronously, and
	 * the framework default applies only when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. For back, a false result
	 * finishes the activity; for other keys, false lets the framework handle them.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same consume rule as key presses: a null or true result from activity_keyup keeps the key
	 * from the framework.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that GetStartingIntent in _handlestartintent sees the
		// newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignores a pause that arrives before afterFirstLayout ran or after another instance took
     * over. It dismisses open message boxes and raises activity_pause with the finishing flag.
     * Unless dontPause is set, it marks the process paused and clears mostCurrent. An instance
     * that is not finishing is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly and raises activity_resume only if that same activity is
     * still mostCurrent when the post runs; a second check follows the log call in case the state
     * changed.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands results to BA's own result handling first; the hook gets only the two codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, pairing each name with whether its
 * grant result equals PERMISSION_GRANTED.
 */
public void onRequestPermissionsResult(int requestCode,
	String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Handles activity_create: loads the main layout and the three tab pages, applies texts, selects
 * the first tab, and starts ads and analytics. It then checks the application label and installs
 * the shortcut once. Finally it starts or stops the detecter service to match the notification
 * checkbox.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PackageManagerWrapper _pm = null;
String _s = "";
// The helper is set up once per process, since its shortcutIcon method is what _createshortcut
// calls on it.
if (Common.Not(_shortcuticonhelper.IsInitialized())) { 
_shortcuticonhelper.InitializeContext(processBA);
 };
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._tabstrip1.LoadLayout("Page3",BA.ObjectToCharSequence(""));
mostCurrent._tabstrip1.LoadLayout("Page4",BA.ObjectToCharSequence(""));
mostCurrent._tabstrip1.LoadLayout("Page5",BA.ObjectToCharSequence(""));
_load_res(_firsttime);
mostCurrent._tabstrip1.ScrollTo(0,true);
_initads();
try {
_analyticsobject.InitializeStatic("com.umeng.analytics.MobclickAgent");
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("","",0);
 };
_pm = new PackageManagerWrapper();
_s = "";
// A failed label lookup finishes the activity as well. Finish only requests finishing, so the code
// after it still runs.
try {
_s = _pm.GetApplicationLabel("com.obtafen.internet.speed.test");
Common.LogImpl("",""+_s,0);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
mostCurrent._activity.Finish();
 };
 // The app closes itself when its label is not the expected one
if ((_s).equals("Internet Speed Test") == false) { 
mostCurrent._activity.Finish();
 };
_createshortcut();
if (mostCurrent.notificationCheckBox.getChecked()) { 
Common.StartService(processBA,mostCurrent._detecter.getObject());
 }else {
Common.StopService(processBA,mostCurrent._detecter.getObject());
 };
return "";
}
/**
 * Handles activity_keypress. Menu and back both log an analytics event and then show the
 * interstitial if one is loaded; otherwise they request a new ad. For back, a shown ad sets
 * _exitpending so the exit dialog opens on the next resume. When no ad is loaded, or on any error,
 * showExit is queued instead. It returns true for these two keys and false for all others, which
 * falls back to the framework.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_MENU) { 
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"menu_click"});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (BA.ObjectToBoolean(mostCurrent.interstitialAd.RunMethod("isLoaded",(Object[])(Common.Null)))) { 
Common.LogImpl("","ShowAD",0);
mostCurrent.interstitialAd.RunMethod("show",(Object[])(Common.Null));
 }else {
Common.LogImpl("","LoadAD",0);
mostCurrent.interstitialAd.RunMethod("loadAd",new Object[]{mostCurrent.adRequest.getObject()});
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("","",0);
 };
return true;
 }else 
{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"back_click"});
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (BA.ObjectToBoolean(mostCurrent.interstitialAd.RunMethod("isLoaded",(Object[])(Common.Null)))) { 
Common.LogImpl("","ShowAD",0);
mostCurrent.interstitialAd.RunMethod("show",(Object[])(Common.Null));
_exitpending = true;
 }else {
Common.LogImpl("","LoadAD",0);
mostCurrent.interstitialAd.RunMethod("loadAd",new Object[]{mostCurrent.adRequest.getObject()});
Common.CallSubDelayed(processBA,main.getObject(),"showExit");
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
Common.LogImpl("","",0);
Common.CallSubDelayed(processBA,main.getObject(),"showExit");
 };
return true;
 }else {
return false;
 }}
}
/**
 * Saves "hidenotification" as the inverse of the checkbox and starts or stops the detecter service
 * to match. This runs on every pause, so the service follows the setting even if the user leaves
 * from the settings dialog.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
_analyticsobject.RunMethod("onPause",new Object[]{_getcontextobject().getObject()});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
new preferenceactivity.PreferenceManager().SetBoolean("hidenotification",Common.Not(mostCurrent.notificationCheckBox.getChecked()));
if (mostCurrent.notificationCheckBox.getChecked()) { 
Common.StartService(processBA,mostCurrent._detecter.getObject());
 }else {
Common.StopService(processBA,mostCurrent._detecter.getObject());
 };
return "";
}
/**
 * Processes any new start intent and then shows a loaded interstitial, unless _skipresumead or
 * _exitpending blocks it; when no ad is loaded it requests one. _skipresumead starts true in
 * _process_globals, so the first resume shows no ad, and it is cleared after every resume. A
 * pending exit from the back key opens the exit dialog here.
 */
public static String  _activity_resume() throws Exception{
_handlestartintent();
try {
_analyticsobject.RunMethod("onResume",new Object[]{_getcontextobject().getObject()});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (BA.ObjectToBoolean(mostCurrent.interstitialAd.RunMethod("isLoaded",(Object[])(Common.Null)))) { 
Common.LogImpl("","ShowAD",0);
if (Common.Not(_skipresumead) && Common.Not(_exitpending)) { 
mostCurrent.interstitialAd.RunMethod("show",(Object[])(Common.Null));
 };
 }else {
Common.LogImpl("","LoadAD",0);
mostCurrent.interstitialAd.RunMethod("loadAd",new Object[]{mostCurrent.adRequest.getObject()});
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("","",0);
 };
_skipresumead = false;
if (_exitpending) { 
_exitpending = false;
_showexit();
 };
return "";
}
public static String  _aderror_fire(int _data) throws Exception{
Common.LogImpl("","AD Error: "+Common.SmartStringFormatter("",_data),0);
return "";
}
public static String  _adfinish_fire(int _data) throws Exception{
Common.LogImpl("","AD Loaded",0);
return "";
}
/**
 * Completion handler for the APAC test. Speed is bytes*1000/1024/1024 divided by elapsed ms, in
 * MB/s; using *8000 instead gives Mbit/s. For example, 20,971,520 bytes in 10,000 ms gives 2.00
 * MB/s and 16.00 Mbit/s. The job is released before its fields are read again.
 */
public static String  _apac_complete(httpjob _j) throws Exception{
downloadservice._jobtag _tag = null;
Common.LogImpl("","Job completed: "+BA.ObjectToString(_j._jobname),0);
_tag = (downloadservice._jobtag)(_j._tag);
Common.LogImpl("","Size:"+BA.NumberToString(_tag.Total),0);
Common.LogImpl("","Time:"+BA.NumberToString(_j._endtime-_j._starttime),0);
Common.LogImpl("",Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"",0);
_j._release();
 // A run shorter than 10 seconds is retried on the next server
if (_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_emptyurl)) { 
_setlabeltext(mostCurrent._label5,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","apac",_apactesturl);
 }else 
{
// The retry chain is _emptyurl, then _apactesturl, then _apacfallbackurl. A run of 10 seconds or
// more, or any run from the last URL, shows the result instead.
if (_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_apactesturl)) { 
_setlabeltext(mostCurrent._label5,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","apac",_apacfallbackurl);
 }else {
// The label gets the MB/s figure followed by the Mbit/s figure, each with at least one integer
// digit and at most two decimals.
_setlabeltext(mostCurrent._label5,Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+""+Common.NumberFormat(_tag.Total*8000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"");
 };};
return "";
}
/**
 * Percent is 100*progress/total computed in double and cut to int; for example, 512 of 2048 gives
 * 25. A total of 0 makes the division infinite (or NaN for 0/0), and the int cast turns that into
 * Integer.MAX_VALUE (or 0).
 */
public static String  _apac_progress(long _progress,long _total) throws Exception{
String _percent = BA.NumberToString((int) ((double) (100L*_progress)/_total));
_setlabeltext(mostCurrent._label5,_percent+"%");
return "";
}
/**
 * Resets the US label to 0% and queues a download through _starttest with the "us" tag, so
 * progress and completion come back to _us_progress and _us_complete.
 */
public static String  _button1_click() throws Exception{
Common.LogImpl("","Button1_Click",0);
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button1_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_setlabeltext(mostCurrent._label3,"0%");
_starttest("us",_ustesturl);
return "";
}
public static String  _button2_click() throws Exception{
Phone.PhoneIntents _p = null;
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button2_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_p = new Phone.PhoneIntents();
// The even-numbered buttons all open the same developer page in the browser through an intent.
Common.StartActivity(processBA,_p.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleStudio"));
return "";
}
public static String  _button3_click() throws Exception{
Common.LogImpl("","Button3_Click",0);
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button3_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_setlabeltext(mostCurrent._label4,"0%");
_starttest("eu",_eutesturl);
return "";
}
public static String  _button4_click() throws Exception{
Phone.PhoneIntents _p = null;
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button4_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_p = new Phone.PhoneIntents();
Common.StartActivity(processBA,_p.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleStudio"));
return "";
}
public static String  _button5_click() throws Exception{
Common.LogImpl("","Button5_Click",0);
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button5_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_setlabeltext(mostCurrent._label5,"0%");
_starttest("apac",_apactesturl);
return "";
}
public static String  _button6_click() throws Exception{
Phone.PhoneIntents _p = null;
try {
_analyticsobject.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button6_Click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_p = new Phone.PhoneIntents();
Common.StartActivity(processBA,_p.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleStudio"));
return "";
}
/**
 * Starts the consent state machine below with no parent; it runs until its first WaitFor and
 * returns, and the framework resumes it when consent_formresult is raised.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks to loop again. Only a WaitFor returns, after storing
 * the state to resume at (20). When the state is unknown and the request location is in or may be
 * in the EEA, the consent form is shown first. Afterwards, for EEA or unknown locations with a
 * non-personalized or unknown state, _initads rebuilds the ad request so it carries the extras
 * chosen in _initadrequest.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
public ResumableSub_ConsentStateAvailable(com.obtafen.internet.speed.test.main parent) {
this.parent = parent;
}
com.obtafen.internet.speed.test.main parent;
ConsentManager _consent = null;
boolean _success = false;
boolean _userprefersadfreeoption = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_consent = mostCurrent.starterModule._consent;
Common.LogImpl("","ConsentStateAvailable:"+_consent.getConsentState(),0);
if (true) break;

case 1:
//if
this.state = 10;
if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_consent.ShowConsentForm(processBA,"https://privacy.example/#privacy",true,true,false);
Common.WaitFor("consent_formresult", processBA, this, null);
this.state = 20;
return;
case 20:
//C
this.state = 4;
// The two values come from the consent_formresult event arguments, in order: success, then whether
// the user prefers the ad-free option.
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
;
if (true) break;

case 4:
//if
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
Common.LogImpl("","Consent form result: "+Common.SmartStringFormatter("",_consent.getConsentState())+", AdFree: "+Common.SmartStringFormatter("",_userprefersadfreeoption),0);
 if (true) break;

case 8:
//C
this.state = 9;
Common.LogImpl("","Error: "+Common.SmartStringFormatter("",Common.LastException(mostCurrent.activityBA).getObject()),0);
 if (true) break;

case 9:
//C
this.state = 10;
;
if (true) break;

case 10:
//if
this.state = 19;
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
 if (true) break;

case 13:
//if
this.state = 18;
if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) { 
this.state = 15;
}else if(_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) { 
this.state = 17;
}if (true) break;

case 15:
//C
this.state = 18;
_initads();
 if (true) break;

case 17:
//C
this.state = 18;
_initads();
 if (true) break;

case 18:
//C
this.state = 19;
;
 if (true) break;

case 19:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Empty body: its only role is to be the event that WaitFor in the consent state machine resumes
 * on.
 */
public static void  _consent_formresult(boolean _success,boolean _adfree) throws Exception{
}
/**
 * Builds black text from a Material Icons glyph, a space and the label. Pop closes only the
 * typeface span, so the label keeps the black colour until PopAll.
 */
public static CSBuilder  _buildiconlabel(String _iconstring,String _label) throws Exception{
CSBuilder _csb = null;
_csb = new CSBuilder();
_csb.Initialize().Color(Common.Colors.Black).Typeface(Common.Typeface.getMATERIALICONS()).Append(BA.ObjectToCharSequence(_iconstring)).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_label));
return _csb.PopAll();
}
/**
 * Same timing and speed formula as _apac_complete. Its retry chain is _eutesturl, then
 * _eufallbackurl, then _eubackupurl, each step taken only when the run took under 10,000 ms.
 */
public static String  _eu_complete(httpjob _j) throws Exception{
downloadservice._jobtag _tag = null;
Common.LogImpl("","Job completed: "+BA.ObjectToString(_j._jobname),0);
_tag = (downloadservice._jobtag)(_j._tag);
Common.LogImpl("","Size:"+BA.NumberToString(_tag.Total),0);
Common.LogImpl("","Time:"+BA.NumberToString(_j._endtime-_j._starttime),0);
Common.LogImpl("",Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"",0);
_j._release();
if (_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_eutesturl)) { 
_setlabeltext(mostCurrent._label4,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","eu",_eufallbackurl);
 }else if(_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_eufallbackurl)) { 
_setlabeltext(mostCurrent._label4,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","eu",_eubackupurl);
 }else {
_setlabeltext(mostCurrent._label4,Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+""+Common.NumberFormat(_tag.Total*8000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"");
 };
return "";
}
public static String  _eu_progress(long _progress,long _total) throws Exception{
String _percent = BA.NumberToString((int) ((double) (100L*_progress)/_total));
_setlabeltext(mostCurrent._label4,_percent+"%");
return "";
}
/**
 * Uses the Reflection library to get the activity behind processBA; the interstitial ad is built
 * with it.
 */
public static Object  _getcurrentactivity() throws Exception{
Reflection _rf = null;
_rf = new Reflection();
return _rf.GetActivity(processBA);
}
/**
 * Reads the private tabStrip field of the view pager and that strip's tabsContainer by reflection,
 * and then returns its TextView children in order. _load_res relies on at least three of them,
 * indexed 0 to 2, one per page.
 */
public static List  _gettabtextviews(TabStripViewPager _t) throws Exception{
JavaObject _jo = null;
Reflection _r = null;
PanelWrapper _p = null;
List _res = null;
ConcreteViewWrapper _cvw1 = null;
int _i = 0;
_jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _t);
_r = new Reflection();
_r.Target = _jo.GetField("tabStrip");
_p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _r.GetField("tabsContainer"));
_res = new List();
_res.Initialize();
final int size = _p.getSize();
for (_i = 0; _i < size; _i++) {
_cvw1 = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _p.Get(_i));
if (_cvw1.getObjectOrNull() instanceof TextView) { 
_res.Add(_cvw1.getObject());
 };
 }
return _res;
}
public static JavaObject  _getprocessbaobject() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// getObject() turns into a string of the form "class <name>", so cutting off the "class " prefix
// leaves the class name that InitializeStatic needs to read the static processBA field.
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("processBA"));
}
public static JavaObject  _getcontextobject() throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
}
/**
 * Activity-level globals are recreated on each activity creation, before activity_create;
 * LoadLayout then binds views from the layout to these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._b4xpageindicator1 = new b4xpageindicator();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._button6 = new ButtonWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent.notificationCheckBox = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent.checkBoxPanel = new PanelWrapper();
mostCurrent.settingsDialog = new InputDialog.CustomDialog2();
mostCurrent.mobileAds = new JavaObject();
mostCurrent.interstitialAd = new JavaObject();
mostCurrent.adRequestBuilder = new JavaObject();
mostCurrent.adRequest = new JavaObject();
mostCurrent.adAuxObject = new JavaObject();
return "";
}
/**
 * Builds a fresh AdRequest. For requests from the EEA or an unknown location whose consent state
 * is non-personalized or unknown, it adds a one-entry Bundle as AdMob network extras; any other
 * case gets a plain request.
 */
public static String  _initadrequest() throws Exception{
ConsentManager _consentmanager = null;
JavaObject _bd = null;
JavaObject _adext = null;
mostCurrent.adRequestBuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",(Object[])(Common.Null));
_consentmanager = mostCurrent.starterModule._consent;
if (_consentmanager.getIsRequestLocationInEeaOrUnknown()) { 
_bd = new JavaObject();
_bd.InitializeNewInstance("android.os.Bundle",(Object[])(Common.Null));
_bd.RunMethod("putString",new Object[]{"","1"});
_adext = new JavaObject();
_adext.InitializeStatic("com.google.ads.mediation.admob.AdMobAdapter");
if (_consentmanager.getConsentState().equals(_consentmanager.STATE_NON_PERSONALIZED)) { 
mostCurrent.adRequestBuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adext.getObject(),_bd.getObject()});
 }else if(_consentmanager.getConsentState().equals(_consentmanager.STATE_UNKNOWN)) { 
mostCurrent.adRequestBuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adext.getObject(),_bd.getObject()});
 };
 };
mostCurrent.adRequest = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent.adRequestBuilder.RunMethod("build",(Object[])(Common.Null)));
return "";
}
/**
 * Initializes MobileAds, creates a new interstitial bound to the current activity, builds the
 * request and attaches listeners through SetAdReLoad, and then starts loading. It is called from
 * activity_create and again from the consent flow, and each call replaces interstitialAd and
 * adRequest.
 */
public static String  _initads() throws Exception{
Common.LogImpl("","InitAD",0);
mostCurrent.mobileAds.InitializeStatic("com.google.android.gms.ads.MobileAds");
mostCurrent.mobileAds.RunMethod("initialize",new Object[]{_getcontextobject().getObject(),""});
mostCurrent.interstitialAd.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",new Object[]{_getcurrentactivity()});
mostCurrent.interstitialAd.RunMethod("setAdUnitId",new Object[]{""});
_initadrequest();
// InitializeContext makes adAuxObject wrap the context object, and SetAdReLoad, which is defined
// in this class, is then called on it by reflection.
mostCurrent.adAuxObject.InitializeContext(processBA);
mostCurrent.adAuxObject.RunMethod("SetAdReLoad",new Object[]{mostCurrent.interstitialAd.getObject(),mostCurrent.adRequest.getObject()});
mostCurrent.interstitialAd.RunMethod("loadAd",new Object[]{mostCurrent.adRequest.getObject()});
return "";
}
/**
 * Applies translated texts to the title, the three tab headers, the menu, the result labels and
 * the buttons, and then places the notification checkbox in the settings dialog. The checkbox
 * state is read from "hidenotification" only when the wrapper is first initialized.
 */
public static String  _load_res(boolean _firsttime) throws Exception{
LabelWrapper _ll2 = null;
LabelWrapper _ll3 = null;
LabelWrapper _ll4 = null;
Common.LogImpl("",""+mostCurrent.starterModule._translator._getlanguage(),0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Internet Speed Test")));
_ll2 = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _gettabtextviews(mostCurrent._tabstrip1).Get(0));
_ll2.setText(BA.ObjectToCharSequence(_buildiconlabel(BA.ObjectToString(Common.Chr(0xe640)),mostCurrent.starterModule._translator._translate("")).getObject()));
_ll3 = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _gettabtextviews(mostCurrent._tabstrip1).Get(1));
_ll3.setText(BA.ObjectToCharSequence(_buildiconlabel(BA.ObjectToString(Common.Chr(0xe640)),mostCurrent.starterModule._translator._translate("Europe site")).getObject()));
_ll4 = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _gettabtextviews(mostCurrent._tabstrip1).Get(2));
_ll4.setText(BA.ObjectToCharSequence(_buildiconlabel(BA.ObjectToString(Common.Chr(0xe640)),mostCurrent.starterModule._translator._translate("APAC site")).getObject()));
// The event prefix "mnu" routes taps on this item to _mnu_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Setting")),"mnu");
_setlabeltext(mostCurrent._label3,mostCurrent.starterModule._translator._translate(""));
_setlabeltext(mostCurrent._label4,mostCurrent.starterModule._translator._translate(""));
_setlabeltext(mostCurrent._label5,mostCurrent.starterModule._translator._translate(""));
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Start to Test")));
mostCurrent._button2.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("More Apps")));
mostCurrent._button3.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Start to Test")));
mostCurrent._button4.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("More Apps")));
mostCurrent._button5.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Start to Test")));
mostCurrent._button6.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("More Apps")));
if (Common.Not(mostCurrent.notificationCheckBox.IsInitialized())) { 
mostCurrent.notificationCheckBox.Initialize(mostCurrent.activityBA,"");
mostCurrent.notificationCheckBox.setChecked(Common.Not(new preferenceactivity.PreferenceManager().GetBoolean("hidenotification")));
 };
mostCurrent.notificationCheckBox.setText(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Show Notification")));
if (Common.Not(mostCurrent.checkBoxPanel.IsInitialized())) { 
mostCurrent.checkBoxPanel.Initialize(mostCurrent.activityBA,"");
 };
// A view with a parent can't be added to another parent in Android, so the checkbox and the panel
// are detached before each AddView. Sizes are 80% of the screen width and 10% of its height.
mostCurrent.notificationCheckBox.RemoveView();
mostCurrent.checkBoxPanel.AddView(mostCurrent.notificationCheckBox.getObject(),0,0,Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent.checkBoxPanel.RemoveView();
mostCurrent.settingsDialog.AddView(mostCurrent.checkBoxPanel.getObject(),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
return "";
}
/**
 * Shows the settings dialog that _load_res filled with the notification checkbox.
 */
public static String  _mnu_click() throws Exception{
mostCurrent.settingsDialog.Show(mostCurrent.starterModule._translator._translate("Setting"),mostCurrent.starterModule._translator._translate(""),"","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
return "";
}
/**
 * The flag is set before the calls, so a re-entrant call does nothing. Any exception is rethrown
 * unchecked, which makes a failed setup fatal to the caller.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            detecter._process_globals();
            firebasemessaging._process_globals();
            starter._process_globals();
            downloadservice._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// Restores an obfuscated string by XOR-ing it with keys taken from the package, its version and the given seed.
public static String decodeString(byte[] _b, int i) throws Exception {
    // All the work runs in the instance initializer of an anonymous Runnable when it is created;
    // run() is never called.
    new Runnable() {
        {
            int seed = i / 2 + 105405;
            if (main.decodeKeys == null) {
                main.decodeKeys = new byte[4][];
                main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
                main.decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.decodeKeys[1].length == 0) {
                    main.decodeKeys[1] = "".getBytes("UTF8");
                }
                main.decodeKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            main.decodeKeys[3] = new byte[] {(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int part = 0; part < 4; part++) {
                int k = 0;
                try {
                    for (; k < _b.length; k++) {
                        _b[k] ^= main.decodeKeys[part][k % main.decodeKeys[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    return new String(_b, "UTF8");
}
/**
 * Process-level globals are set once per process through initializeProcessGlobals. The regional
 * URL fields are filled here by decodeString, with an empty byte array for each one.
 */
public static String  _process_globals() throws Exception{
_analyticsobject = new JavaObject();
_shortcuticonhelper = new JavaObject();
_skipresumead = true;
_exitpending = false;
_laststartintent = new IntentWrapper();
_ustesturl = decodeString(new byte[] {}, 30075);
_usfallbackurl = decodeString(new byte[] {}, 527646);
_usbackupurl = decodeString(new byte[] {}, 771272);
_eutesturl = decodeString(new byte[] {}, 665822);
_eufallbackurl = decodeString(new byte[] {}, 185537);
_eubackupurl = decodeString(new byte[] {}, 42153);
_emptyurl = "";
_apactesturl = decodeString(new byte[] {}, 948799);
_apacfallbackurl = decodeString(new byte[] {}, 189530);
return "";
}
/**
 * Compares the starting intent with the last one handled, so a resume with an unchanged intent
 * does nothing. For a notification intent with a "body" extra, the first link in the text is
 * opened in the browser.
 */
public static String  _handlestartintent() throws Exception{
IntentWrapper _in = null;
_in = mostCurrent._activity.GetStartingIntent();
Common.LogImpl("",_in.ExtrasToString(),0);
if (!_laststartintent.equals(_in)) { 
_laststartintent = _in;
if (_in.HasExtra("body")) { 
String _body = BA.ObjectToString(_in.GetExtra("body"));
 // Opens the first link found in the notification body
if (_body.contains("https://") && (!_body.contains("http://") || _body.indexOf("https://") < _body.indexOf("http://"))) { 
String _link = _body.substring(_body.indexOf("https://")).split("\\s")[0];
Phone.PhoneIntents _p = new Phone.PhoneIntents();
Common.StartActivity(processBA,_p.OpenBrowser(_link));
 }else if (_body.contains("http://")) { 
String _link = _body.substring(_body.indexOf("http://")).split("\\s")[0];
Phone.PhoneIntents _p = new Phone.PhoneIntents();
Common.StartActivity(processBA,_p.OpenBrowser(_link));
 };
 };
 };
return "";
}
/**
 * Runs only while the "istshortcutinstalled" preference is false. It broadcasts the legacy
 * launcher INSTALL_SHORTCUT intent, which points to this package's main activity and carries the
 * app label and the assets icon scaled by shortcutIcon. It then sets the flag, so there is no
 * second attempt even if the launcher ignored the broadcast.
 */
public static String  _createshortcut() throws Exception{
preferenceactivity.PreferenceManager _manager = null;
IntentWrapper _shortcutintent = null;
IntentWrapper _installintent = null;
CanvasWrapper.BitmapWrapper _icon = null;
Object[] _args = null;
Phone _phone = null;
_manager = new preferenceactivity.PreferenceManager();
if (!_manager.GetBoolean("istshortcutinstalled")) { 
Common.LogImpl("","",0);
_shortcutintent = new IntentWrapper();
_shortcutintent.Initialize("","");
_shortcutintent.SetComponent(B4AApplication.getPackageName()+"/.main");
_installintent = new IntentWrapper();
_installintent.Initialize("","");
_installintent.PutExtra("android.intent.extra.shortcut.INTENT",_shortcutintent.getObject());
_installintent.PutExtra("android.intent.extra.shortcut.NAME",B4AApplication.getLabelName());
_icon = new CanvasWrapper.BitmapWrapper();
_args = new Object[1];
_args[0] = Common.LoadBitmap(File.getDirAssets(),"icons.png").getObject();
_installintent.PutExtra("android.intent.extra.shortcut.ICON",AbsObjectWrapper.ConvertToWrapper(_icon,_shortcuticonhelper.RunMethod("shortcutIcon",_args)).getObject());
_installintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
_phone = new Phone();
_phone.SendBroadcastIntent(_installintent.getObject());
_manager.SetBoolean("istshortcutinstalled",true);
 };
return "";
}
/**
 * Empty body: its only role is to be the event that the exit dialog's WaitFor resumes on.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Starts the exit dialog state machine; it returns at the first WaitFor and resumes when
 * msgbox_result is raised.
 */
public static void  _showexit() throws Exception{
ResumableSub_showExit rsub = new ResumableSub_showExit(null);
rsub.resume(processBA, null);
}
/**
 * Shows an async exit dialog with positive, cancel and negative buttons, and then waits in state 7
 * for msgbox_result. A positive result finishes the activity, a negative result opens this
 * package's store details page, and any other result just ends the sub.
 */
public static class ResumableSub_showExit extends BA.ResumableSub {
public ResumableSub_showExit(com.obtafen.internet.speed.test.main parent) {
this.parent = parent;
}
com.obtafen.internet.speed.test.main parent;
int _result = 0;
String _moreurl = "";
Phone.PhoneIntents _pi = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_result = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Exit the Internet Speed Test App?")),BA.ObjectToCharSequence(mostCurrent.starterModule._translator._translate("Exit")),mostCurrent.starterModule._translator._translate(""),mostCurrent.starterModule._translator._translate("Cancel"),mostCurrent.starterModule._translator._translate("Rate me!"),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==Common.DialogResponse.NEGATIVE) { 
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
mostCurrent._activity.Finish();
 if (true) break;

case 5:
//C
this.state = 6;
_moreurl = "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,_pi.OpenBrowser(_moreurl));
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Replaces the label text with white text at size 48; the result, retry and percent updates all go
 * through here.
 */
public static String  _setlabeltext(LabelWrapper _label,String _text) throws Exception{
CSBuilder _csb = null;
_csb = new CSBuilder();
_csb.Initialize().Color(Common.Colors.White).Size(48).Append(BA.ObjectToCharSequence(_text));
_label.setText(BA.ObjectToCharSequence(_csb.PopAll().getObject()));
return "";
}
/**
 * Hands the URL to the download service through CallSubDelayed2, so the service runs StartDownload
 * after this sub returns. The tags used ("us", "eu", "apac") match the prefixes of this class's
 * _progress and _complete subs, and Target names this activity class.
 */
public static String  _starttest(String _tag,String _url) throws Exception{
downloadservice._downloaddata _data = null;
Common.LogImpl("","Start:"+_url,0);
_data = new downloadservice._downloaddata();
_data.url = _url;
_data.EventName = _tag;
_data.Target = main.getObject();
Common.CallSubDelayed2(processBA,mostCurrent._downloadservice.getObject(),"StartDownload",_data);
return "";
}
/**
 * Keeps the page indicator in step with the tab that was swiped to or tapped.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
mostCurrent._b4xpageindicator1._setselectedpage(_position);
return "";
}
/**
 * Same timing and speed formula as _apac_complete. Its retry chain is _ustesturl, then
 * _usfallbackurl, then _usbackupurl, each step taken only when the run took under 10,000 ms.
 */
public static String  _us_complete(httpjob _j) throws Exception{
downloadservice._jobtag _tag = null;
Common.LogImpl("","Job completed: "+BA.ObjectToString(_j._jobname),0);
_tag = (downloadservice._jobtag)(_j._tag);
Common.LogImpl("","Size:"+BA.NumberToString(_tag.Total),0);
Common.LogImpl("","Time:"+BA.NumberToString(_j._endtime-_j._starttime),0);
Common.LogImpl("",Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"",0);
_j._release();
if (_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_ustesturl)) { 
_setlabeltext(mostCurrent._label3,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","us",_usfallbackurl);
 }else{
if (_j._endtime-_j._starttime<10000L && (_tag.Data.url).equals(_usfallbackurl)) { 
_setlabeltext(mostCurrent._label3,mostCurrent.starterModule._translator._translate("Retry"));
Common.CallSubDelayed3(processBA,main.getObject(),"startTest","us",_usbackupurl);
 }else {
_setlabeltext(mostCurrent._label3,Common.NumberFormat(_tag.Total*1000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+""+Common.NumberFormat(_tag.Total*8000L/1024.0/1024.0/(_j._endtime-_j._starttime),1,2)+"");
 };
 };
return "";
}
/**
 * Same percent formula as _apac_progress, written to the US label.
 */
public static String  _us_progress(long _progress,long _total) throws Exception{
String _percent = BA.NumberToString((int) ((double) (100L*_progress)/_total));
_setlabeltext(mostCurrent._label3,_percent+"%");
return "";
}
/**
 * Called by reflection from _initads. The listener turns load success into adfinish_fire(0) and
 * load failure into aderror_fire(errorCode), both raised on the UI thread.
 */
public 	void 	SetAdReLoad (com.google.android.gms.ads.InterstitialAd _ad,com.google.android.gms.ads.AdRequest _request)
{
_ad.setAdListener(new AdListener(){
	@Override
	public void onAdLoaded(){
		BA.Log("onAdLoaded");
processBA.raiseEventFromUI(this, "adfinish_fire",0);

	}
	@Override
	public void onAdFailedToLoad(int errorCode){
		BA.Log("onAdFailedToLoad:" + errorCode);
		processBA.raiseEventFromUI(this, "aderror_fire",errorCode);

	}});
}

		/**
		 * Scales the icon to a 48 dp square only when its size differs; for example, density 2.0
		 * gives 96 px, and a 96x96 source comes back as the same Bitmap object.
		 */
		public 	Bitmap shortcutIcon(Bitmap source) {
			final float metrics = getResources().getDisplayMetrics().density;
			final int size = (int)(48 * metrics);
			if (source.getWidth() != size || source.getHeight() != size) {
				source = Bitmap.createScaledBitmap(source, size, size, true);
			}
			return source;
		}
}

// Replacement of the B4A runtime's ServiceHelper, written for this project from its callers. Its
// StarterHelper holds every module back until the starter service is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        /** True when the starter is created; else the activity's start waits for it. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable start, boolean notUsed) {
            if (!starterCreated)
                addWaitForLayout(start);
            return starterCreated;
        }

        /** The starter runs everything that waited for it; another service goes on once it is created. */
        public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
            if (isStarter) {
                starterCreated = true;
                for (Runnable r : waiting) BA.handler.post(r);
                waiting.clear();
            }
            return starterCreated;
        }

        public static boolean onStartCommand(BA ba, Runnable start) {
            if (starterCreated)
                start.run();
            return starterCreated;
        }

        /** Queues the work until the starter is created, and starts the starter. */
        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
            BA.applicationContext.startService(new Intent().setClassName(BA.applicationContext, BA.packageName + ".starter"));
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean notUsed, Class<?> notUsed2) {
            context.startForegroundService(intent);
        }

        /** The intent that the service was started with, or the broadcast that a receiver handed on. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
            Intent in = intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent;
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), in);
        }
    }
}

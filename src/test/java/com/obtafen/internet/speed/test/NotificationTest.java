/*
 * Starts detecter alone, without main. After settling, detecter must be in the foreground with
 * notification id 1, the expected title, text, channel and small icon, and a content intent that
 * opens main. A broadcast sent to detecter's receiver must then start the service again. The
 * broadcast intent must arrive in the b4a_internal_intent extra.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void detecterStartedAloneWaitsForTheStarterAndShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, detecter.class));
        // settle creates and starts detecter, and any other service started along the way, within
        // its ten rounds.
        App.settle();
        Notification n = shadowOf(detecter.mostCurrent).getLastForegroundNotification();
        assertEquals(1, shadowOf(detecter.mostCurrent).getLastForegroundNotificationId());
        assertEquals("Internet Speed Test", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap here to test", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("MyChannelId1", n.getChannelId());
        assertEquals(R.drawable.iconbw, n.getSmallIcon().getResId());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // a broadcast to the receiver is handed to the service
        app.sendBroadcast(new Intent("any.action").setComponent(new ComponentName(app, detecter.detecter_BR.class)));
        // Idling the main looper delivers the broadcast to the receiver before the started
        // services are read.
        shadowOf(app.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(detecter.class.getName(), started.getComponent().getClassName());
        // The receiver wraps the broadcast instead of forwarding it, so the action is read from
        // the extra.
        assertEquals("any.action", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
    }
}

/*
 * Tests the back key. Each press must load an ad once and show an Exit dialog. The negative answer
 * opens the app's store page, and the neutral answer closes the dialog while main keeps running.
 * The test also checks the ad and consent lines a start logs, and that the menu key is consumed
 * and loads an ad.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    static AlertDialog back(main m) {
        // The log is cleared first, so the LoadAD count covers only this press.
        ShadowLog.clear();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // settle lets the queued subs run and the dialog appear before it is read.
        App.settle();
        assertEquals(1, SpeedTest.logged("LoadAD").size());
        // getLatestDialog returns the most recently shown dialog, so each call to back reads the
        // dialog from its own press.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Exit", shadowOf(d).getTitle());
        assertEquals("Exit the Internet Speed Test App?", shadowOf(d).getMessage());
        return d;
    }

    @Test
    public void backShowsTheExitDialogWhoseAnswersRateOrCancel() {
        main m = App.start();
        assertEquals(1, SpeedTest.logged("InitAD").size());
        // logged strips the prefix, so this reads the first ad error's code as text.
        assertEquals("3", SpeedTest.logged("AD Error: ").get(0));
        assertEquals(1, SpeedTest.logged("ConsentStateAvailable:").size());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        back(m).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.settle();
        // getNextStartedActivity consumes the VIEW intent, so the later null check sees only what
        // the neutral answer started.
        Intent rate = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obtafen.internet.speed.test", rate.getDataString());
        back(m).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        App.settle();
        assertNull(app.getNextStartedActivity());
        assertFalse(m.isFinishing());
        ShadowLog.clear();
        // onKeyDown returns true for the menu key, which marks the key as handled.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(1, SpeedTest.logged("LoadAD").size());
    }
}

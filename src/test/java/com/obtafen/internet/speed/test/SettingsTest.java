/*
 * Opens the Setting menu item and checks that its dialog holds a checked Show Notification box.
 * Unchecking the box makes the next pause stop detecter and start nothing, and the choice holds in
 * a new main. Checking the box again makes a pause start detecter.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingShowsTheCheckBoxThatStartsOrStopsTheNotificationOnPause() {
        main m = App.start();
        ((RoboMenuItem) App.menu(m).getItem(0)).click();
        App.settle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Setting", shadowOf(d).getTitle());
        CheckBox box = m.notificationCheckBox.getObject();
        // A shared root view shows the checkbox lives in that dialog's window.
        assertSame(d.getWindow().getDecorView(), box.getRootView());
        assertTrue(box.isShown() && box.isChecked());
        assertEquals("Show Notification", box.getText().toString());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        box.performClick();
        App.controller.pause();
        // getNextStoppedService consumes the stop, while peekNextStartedService checks without
        // consuming that nothing was started.
        assertEquals(detecter.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(app.peekNextStartedService() != null);
        // the choice stays when the activity is made again
        box = App.start().notificationCheckBox.getObject();
        assertFalse(box.isChecked());
        box.performClick();
        App.controller.pause();
        // Earlier starts were consumed by settle and the peek found none, so this is the start
        // made by this pause.
        assertEquals(detecter.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }
}

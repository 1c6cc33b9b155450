package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app and prints what its screen shows: `mvn -B -q test -Dtest=StartTest`. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsThePagesAndSendsOneShortcut() throws Exception {
        main m = App.start();
        String screen = App.screen(m);
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("Title: Internet Speed Test\nTabs: ["));
        assertTrue(screen, screen.contains(" Europe site] [") && screen.contains(" APAC site]\n"));
        assertTrue(screen, screen.contains("Page 3: [Start to Test] [More Apps]") && screen.endsWith("Menu: Setting"));
        Bitmap dots = ((BitmapDrawable) ((ImageView) m._b4xpageindicator1._imageview.getObject()).getDrawable()).getBitmap();
        int seen = 0;
        for (int x = 1, y = dots.getHeight() / 2; x < dots.getWidth(); x++)
            if (dots.getPixel(x, y) != 0 && dots.getPixel(x - 1, y) == 0) seen++;
        assertEquals(3, seen);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
        assertTrue(App.services.containsKey(detecter.class.getName()));
    }
}

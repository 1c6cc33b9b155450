/*
 * Starts main, prints the screen summary and checks the title, the region tabs, three pages with
 * Start to Test and More Apps buttons, the Setting menu and three dots. It also checks that the
 * first start sends one INSTALL_SHORTCUT broadcast, that detecter was created and that a later
 * start sends none. Finally, main must finish at once when the app's label is changed.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app and prints what its screen shows: `mvn -B -q test -Dtest=StartTest`. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsThePagesSendsOneShortcutAndChecksTheLabel() throws Exception {
        main m = App.start();
        String screen = App.screen(m);
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("Title: Internet Speed Test\nTabs: ["));
        assertTrue(screen, screen.contains(" Europe site] [") && screen.contains(" APAC site]\n"));
        // Splitting with limit -1 gives 4 parts only when the button pair appears exactly three
        // times.
        assertTrue(screen, screen.split("\\[Start to Test] \\[More Apps]", -1).length == 4 && screen.endsWith("Menu: Setting\nPage indicator dots: 3"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
        assertTrue(App.services.containsKey(detecter.class.getName()));
        assertFalse(App.start().isFinishing());
        // The count stays at 1, so the second start sent no new shortcut broadcast.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        // Renaming the package's label in the package manager makes the next start finish right
        // away.
        shadowOf(m.getPackageManager()).getInternalMutablePackageInfo(m.getPackageName()).applicationInfo.nonLocalizedLabel = "Other";
        assertTrue(App.start().isFinishing());
    }
}

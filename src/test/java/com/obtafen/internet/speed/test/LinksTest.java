/*
 * Checks links in the start intent. When the "body" extra holds text with a URL, the first URL
 * opens once through a VIEW intent, and pausing then resuming does not open it again. A body
 * without a URL opens nothing. opened is reused by MoreAppsTest.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    static String opened() {
        // Settling first lets queued subs run; the started intent is then consumed, so each call
        // reports only what opened since the previous call.
        App.settle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void theFirstLinkInTheStartIntentsBodyOpensOnce() {
        Application app = RuntimeEnvironment.getApplication();
        App.start(new Intent(app, main.class).putExtra("body", "New servers: https://example.org/speed today"));
        // The match stops at the space, so the word after the URL is not part of it.
        assertEquals(Intent.ACTION_VIEW + " https://example.org/speed", opened());
        App.controller.pause().resume();
        assertNull(opened());
        App.start(new Intent(app, main.class).putExtra("body", "see http://example.org/a or https://example.org/b"));
        // Both http and https links count, and only the first URL in the body is opened.
        assertEquals(Intent.ACTION_VIEW + " http://example.org/a", opened());
        App.start(new Intent(app, main.class).putExtra("body", "no link here"));
        assertNull(opened());
    }
}

/*
 * Each page's More Apps button must open the same developer page in the store through a VIEW
 * intent.
 */
package com.obtafen.internet.speed.test;

import static com.obtafen.internet.speed.test.LinksTest.opened;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.ButtonWrapper;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void moreAppsOpensTheDeveloperPage() {
        main m = App.start();
        for (ButtonWrapper b : new ButtonWrapper[]{m._button2, m._button4, m._button6}) {
            // opened consumes the intent, so each button's check sees only what its own click
            // started.
            b.getObject().performClick();
            assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=ExampleStudio", opened());
        }
    }
}

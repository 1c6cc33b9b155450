/*
 * Clicks the third tab and then the first. The clicked tab's page buttons and label must be shown
 * and the other page hidden, and that page's dot must turn full colour.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Both are the same RGB, with alpha FF for the selected dot and 55 for the others;
     * IndicatorTest imports them.
     */
    static final Integer FULL = 0xFF2196F3, FADED = 0x552196F3;

    @Test
    public void touchingATabShowsItsPageAndSelectsItsDot() {
        main m = App.start();
        assertEquals(Arrays.asList(FULL, FADED, FADED), App.dots(m._b4xpageindicator1));
        // Child 2 is the third tab; the settle that follows lets the page change and the indicator
        // redraw run.
        App.tabs(m).getChildAt(2).performClick();
        App.settle();
        assertTrue(m._button5.getObject().isShown() && m._button6.getObject().isShown() && m._label5.getObject().isShown());
        assertFalse(m._button1.getObject().isShown());
        assertEquals(Arrays.asList(FADED, FADED, FULL), App.dots(m._b4xpageindicator1));
        App.tabs(m).getChildAt(0).performClick();
        App.settle();
        assertTrue(m._button1.getObject().isShown());
        assertEquals(Arrays.asList(FULL, FADED, FADED), App.dots(m._b4xpageindicator1));
    }
}

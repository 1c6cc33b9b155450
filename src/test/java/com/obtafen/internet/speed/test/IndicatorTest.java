/*
 * Drives the page indicator directly. The selected page's dot takes the full colour and the others
 * stay faded, and an index past the last page leaves every dot faded. A new page count redraws
 * that many dots, and after a resize the dots sit centred in the new width.
 */
package com.obtafen.internet.speed.test;

import static com.obtafen.internet.speed.test.TabsTest.FADED;
import static com.obtafen.internet.speed.test.TabsTest.FULL;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorTest {
    @Test
    public void dotsAreCentredAndOnlyTheSelectedPageIsInFullColour() throws Exception {
        b4xpageindicator p = App.start()._b4xpageindicator1;
        p._setselectedpage(1);
        assertEquals(Arrays.asList(FADED, FULL, FADED), App.dots(p));
        // Pages count from 0, since page 1 lit the middle dot; with three pages, 3 is out of
        // range.
        p._setselectedpage(3);
        assertEquals(Arrays.asList(FADED, FADED, FADED), App.dots(p));
        p._setpagecount(5);
        assertEquals(5, App.dots(p).size());
        p._base_resize(200, 30);
        ArrayList<Integer> row = new ArrayList<>();
        for (int x = 0; x < 200; x++)
            if (p._bitmapcreator._getbitmap().getPixel(x, 10) != 0) row.add(x);
        assertEquals(200, p._bitmapcreator._getbitmap().getWidth());
        // The gap left of the first lit pixel must equal the gap right of the last within 1 px.
        // For example, pixels lit from 60 to 139 give a left gap of 60 and a right gap of
        // 200-1-139=60.
        assertEquals(200 - 1 - row.get(row.size() - 1), (int) row.get(0), 1);
    }
}

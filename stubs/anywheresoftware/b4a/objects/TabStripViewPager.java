// Replacement of the B4A runtime's TabStripViewPager, written for this project from its callers:
// a strip of tabs (tabStrip.tabsContainer, one TextView a page) over the page that shows.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Host> {
    public static class Strip extends HorizontalScrollView {
        public final LinearLayout tabsContainer;

        Strip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            addView(tabsContainer);
        }
    }

    public static class Host extends LinearLayout {
        public final Strip tabStrip;
        final FrameLayout pages;

        Host(Context context) {
            super(context);
            setOrientation(VERTICAL);
            tabStrip = new Strip(context);
            pages = new FrameLayout(context);
            addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, Common.DipToCurrent(48)));
            addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    protected Host newView(Context context) {
        return new Host(context);
    }

    /** Adds a page with the layout and a tab with the title; touching the tab shows the page. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        final int index = getObject().pages.getChildCount();
        BALayout page = new BALayout(ba.context);
        getObject().pages.addView(page);
        ActivityWrapper.loadLayout(ba, layout, page, getWidth(), getHeight() - Common.DipToCurrent(48));
        TextView tab = new TextView(ba.context);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(Common.DipToCurrent(12), 0, Common.DipToCurrent(12), 0);
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScrollTo(index, true);
            }
        });
        getObject().tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the page and raises <eventName>_pageselected with its index. */
    public void ScrollTo(int index, boolean smooth) {
        // smooth is ignored and the page switches at once, unlike B4A's TabStripViewPager, which
        // can slide to the page.
        for (int i = 0; i < getObject().pages.getChildCount(); i++)
            getObject().pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        ba.raiseEvent(this, eventName + "_pageselected", index);
    }
}

/*
 * Stands in for the Android host in tests. start builds main through Robolectric's activity
 * lifecycle and then settles. settle turns each service start the app recorded into a created
 * ServiceController, kept by class name, delivers the start command and advances the main looper.
 * until repeats settle while background threads work. The remaining helpers read the UI back: the
 * options menu, the tab views, the indicator's dot colours taken from its bitmap, and a text
 * summary of the screen.
 */
package com.obtafen.internet.speed.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;

import anywheresoftware.b4a.objects.TabStripViewPager;

/** The host: starts main as the launcher does and creates each service the app asks for. */
class App {
    /**
     * Controllers are keyed by service class name, so each service is created once and later
     * starts reuse its controller.
     */
    static final HashMap<String, ServiceController<?>> services = new HashMap<>();
    /**
     * startId grows across all services and calls, so every start command gets a distinct id,
     * beginning at 1.
     */
    static int startId;

    static ActivityController<main> controller;

    static main start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in turn before settle runs.
        controller = Robolectric.buildActivity(main.class, intent).setup();
        settle();
        return main.mostCurrent;
    }

    static main start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), main.class));
    }

    /** Creates the services that the app started and runs the main looper, a few rounds. */
    @SuppressWarnings("unchecked")
    static void settle() {
        // Each of the ten rounds idles 20 ms of looper time, so one settle covers 200 ms of
        // scheduled messages; anything posted later stays pending.
        for (int round = 0; round < 10; round++) {
            // getNextStartedService removes the intent it returns, so each start is delivered
            // once.
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                ServiceController<?> c = services.get(s.getComponent().getClassName());
                try {
                    // The first start of a class builds and creates the service with that intent,
                    // and every start, including the first, then gets onStartCommand.
                    if (c == null)
                        services.put(s.getComponent().getClassName(), c = Robolectric.buildService(
                                (Class<Service>) Class.forName(s.getComponent().getClassName()), s).create());
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                // withIntent swaps in this start's intent so onStartCommand sees its extras; flags
                // are 0.
                c.withIntent(s).startCommand(0, ++startId);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Settles until done, for ten seconds at most, while other threads work. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because downloads run on real threads; on timeout the
        // loop just ends, and the caller's asserts report the failure.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            settle();
            // The sleep gives background threads real time between settles.
            Thread.sleep(10);
        }
    }

    static RoboMenu menu(main m) {
        RoboMenu menu = new RoboMenu(m);
        // The menu is filled through main's own onCreateOptionsMenu, so it holds exactly the items
        // main adds.
        m.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The colour of each dot that the page indicator shows, left to right. */
    static ArrayList<Integer> dots(b4xpageindicator indicator) {
        // This expects the ImageView's drawable to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap b = ((BitmapDrawable) ((ImageView) indicator._imageview.getObject()).getDrawable()).getBitmap();
        ArrayList<Integer> dots = new ArrayList<>();
        // The scan runs along the middle row: a dot starts where a non-zero pixel follows a zero
        // one, and its colour is read 3 px further in. For example, the row 0,0,c,c,c,c,0 gives
        // one dot starting at x=2, with its colour read at x=5.
        for (int x = 1, y = b.getHeight() / 2; x < b.getWidth(); x++)
            if (b.getPixel(x, y) != 0 && b.getPixel(x - 1, y) == 0) dots.add(b.getPixel(x + 3, y));
        return dots;
    }

    static ViewGroup tabs(main m) {
        // This reaches into the tab strip's views to get the container that holds one TextView per
        // tab.
        return ((TabStripViewPager.Host) m._tabstrip1.getObject()).tabStrip.tabsContainer;
    }

    /** What the screen shows: title, tabs, each page's buttons and label, the menu, the dots. */
    static String screen(main m) {
        // The summary has one line each for the title, the tabs, each of the three pages (two
        // buttons and a label), the first menu item and the dot count; StartTest matches this
        // exact layout.
        StringBuilder s = new StringBuilder("Title: " + m.getTitle() + "\nTabs:");
        for (int i = 0; i < tabs(m).getChildCount(); i++)
            s.append(" [").append(((TextView) tabs(m).getChildAt(i)).getText()).append("]");
        s.append("\nPage 1: [").append(m._button1.getObject().getText()).append("] [").append(m._button2.getObject().getText()).append("] ").append(m._label3.getObject().getText())
                .append("\nPage 2: [").append(m._button3.getObject().getText()).append("] [").append(m._button4.getObject().getText()).append("] ").append(m._label4.getObject().getText())
                .append("\nPage 3: [").append(m._button5.getObject().getText()).append("] [").append(m._button6.getObject().getText()).append("] ").append(m._label5.getObject().getText())
                .append("\nMenu: ").append(menu(m).getItem(0).getTitle())
                .append("\nPage indicator dots: ").append(dots(m._b4xpageindicator1).size());
        return s.toString();
    }
}

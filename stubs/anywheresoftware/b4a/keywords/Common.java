// Replacement of the B4A runtime's keywords (Common), written for this project from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final B4AApplication Application = null;
    public static final File File = null;
    public static final KeyCodes KeyCodes = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Bit Bit = null;

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }

        public static int And(int a, int b) {
            return a & b;
        }
    }

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
        public static final int Black = 0xFF000000;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int c) {
        return (char) c;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static String SmartStringFormatter(String format, Object o) {
        // The format is ignored here, so $1.2{x} gives the same text as ${x}, while B4A applies
        // the format to the value.
        return String.valueOf(o);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static ExceptionWrapper LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), ba.sharedProcessBA.lastException);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        try {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(new Intent(ba.context, (Class<?>) service));
    }

    /** Shows a dialog with a button for each non-empty text; the answer raises msgbox_result. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                    CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(null, "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive.length() > 0) b.setPositiveButton(positive, answer);
        if (cancel.length() > 0) b.setNeutralButton(cancel, answer);
        if (negative.length() > 0) b.setNegativeButton(negative, answer);
        if (icon.IsInitialized()) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        Msgbox.dialogs.add(b.show());
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        // The sender filter is dropped here, so the event from any sender resumes the sub, while
        // B4A's Wait For with a sender only resumes on an event from that sender.
        ba.waitFor(event, rs);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed3(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        CallSubDelayed3(ba, component, sub, arg);
    }

    /**
     * Runs the sub of the module later on the main thread. A module that is not created or is
     * paused gets the call once it runs; a service that is not created is started first.
     */
    public static void CallSubDelayed3(final BA ba, Object component, final String sub, final Object... args) {
        final Class<?> module = (Class<?>) component;
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA target = (BA) module.getField("processBA").get(null);
                    if (target != null && !target.isActivityPaused()) {
                        target.raiseEvent(null, sub, args);
                        return;
                    }
                    if (!BA.delayed.containsKey(module.getName()))
                        BA.delayed.put(module.getName(), new ArrayList<Runnable>());
                    BA.delayed.get(module.getName()).add(this);
                    if (Service.class.isAssignableFrom(module))
                        ba.context.startService(new Intent(ba.context, module));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}

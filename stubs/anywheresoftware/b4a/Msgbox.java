// Replacement of the B4A runtime's Msgbox, written for this project from its callers: the
// dialogs that Msgbox2Async shows, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    public static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

    public static void dismiss(boolean notUsed) {
        for (Dialog d : dialogs) d.dismiss();
        dialogs.clear();
    }
}

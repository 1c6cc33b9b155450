// Replacement of the B4A Dialogs library, written for this project from its callers: a dialog
// that holds one added view.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    public static class CustomDialog2 {
        private View view;

        public void AddView(View view, int width, int height) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            this.view = view;
        }

        /** Shows the dialog with a button for each non-empty text; it answers Cancel at once. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setView(view);
            if (positive.length() > 0) b.setPositiveButton(positive, null);
            if (cancel.length() > 0) b.setNeutralButton(cancel, null);
            if (negative.length() > 0) b.setNegativeButton(negative, null);
            if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            // The buttons get no listener; the B4A Dialogs library waits for the user and returns
            // the button pressed.
            b.show();
            return Common.DialogResponse.CANCEL;
        }
    }
}

// Replacement of the B4A runtime's B4XViewWrapper, written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static class XUI {
        public final int Color_Transparent = Color.TRANSPARENT;

        public int PaintOrColorToColor(Object color) {
            return ((Number) color).intValue();
        }
    }
}

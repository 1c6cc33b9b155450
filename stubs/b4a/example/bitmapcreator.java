// Replacement of the BitmapCreator library, written for this project from its callers: shapes
// drawn into a pixel buffer, each pixel set to the brush colour, then copied into a Bitmap.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth;
    public int _mheight;
    public Rect _targetrect;
    private int[] pixels;

    public boolean IsInitialized() {
        return pixels != null;
    }

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        _targetrect = new Rect(0, 0, width, height);
        pixels = new int[width * height];
        return "";
    }

    public bcpath._bcbrush _createbrushfromcolor(int color) {
        bcpath._bcbrush brush = new bcpath._bcbrush();
        brush.Color = color;
        return brush;
    }

    /**
     * The filled and strokeWidth arguments are ignored here and in _drawcircle2, so every shape
     * comes out filled, unlike BitmapCreator, which draws only an outline strokeWidth wide when
     * filled is false.
     */
    public String _drawrect2(Rect rect, bcpath._bcbrush brush, boolean filled, int strokeWidth) {
        for (int y = Math.max(0, rect.top); y < Math.min(_mheight, rect.bottom); y++)
            for (int x = Math.max(0, rect.left); x < Math.min(_mwidth, rect.right); x++)
                pixels[y * _mwidth + x] = brush.Color;
        return "";
    }

    public String _drawcircle2(float cx, float cy, float radius, bcpath._bcbrush brush, boolean filled, int strokeWidth) {
        for (int y = Math.max(0, (int) (cy - radius)); y < Math.min(_mheight, cy + radius + 1); y++)
            for (int x = Math.max(0, (int) (cx - radius)); x < Math.min(_mwidth, cx + radius + 1); x++)
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius)
                    pixels[y * _mwidth + x] = brush.Color;
        return "";
    }

    public Bitmap _getbitmap() {
        Bitmap b = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return b;
    }

    public String _setbitmaptoimageview(Bitmap bitmap, B4XViewWrapper imageView) {
        ((ImageView) imageView.getObject()).setImageBitmap(bitmap);
        return "";
    }
}

// Replacement of the B4A runtime's ActivityWrapper, written for this project from its callers.
// Layouts are plain JSON in the assets (<name>.json): a list of views, each with its name, its
// place and size in percent of the parent (l, t, w, h) and, for a custom view, its props.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject((BALayout) ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        loadLayout(ba, layout, getObject(), getObject().getWidth(), getObject().getHeight());
    }

    /**
     * Adds the layout's views to the parent and sets the module's field _<name> to each: a view
     * wrapper gets its view, a custom view its _initialize and _designercreateview.
     */
    static void loadLayout(BA ba, String layout, ViewGroup parent, int width, int height) throws Exception {
        InputStream in = ba.context.getAssets().open(layout + ".json");
        JSONArray views = new JSONArray(new String(in.readAllBytes(), "UTF8"));
        in.close();
        Object module = ba.activity;
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String name = v.getString("name");
            AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(width * v.getInt("w") / 100,
                    height * v.getInt("h") / 100, width * v.getInt("l") / 100, height * v.getInt("t") / 100);
            Object field = module.getClass().getField("_" + name.toLowerCase(BA.cul)).get(module);
            if (field instanceof ViewWrapper) {
                ViewWrapper<?> view = (ViewWrapper<?>) field;
                view.Initialize(ba, name);
                parent.addView(view.getObject(), lp);
                continue;
            }
            PanelWrapper base = new PanelWrapper();
            base.Initialize(ba, "");
            parent.addView(base.getObject(), lp);
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "");
            HashMap<Object, Object> props = new HashMap<Object, Object>();
            JSONObject p = v.getJSONObject("props");
            for (Iterator<String> k = p.keys(); k.hasNext(); ) {
                String key = k.next();
                props.put(key, p.get(key));
            }
            field.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba, module, name);
            field.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                    .invoke(field, base.getObject(), label, AbsObjectWrapper.ConvertToWrapper(new Map(), props));
        }
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void Finish() {
        ba.activity.finish();
    }

    public IntentWrapper GetStartingIntent() {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
    }
}

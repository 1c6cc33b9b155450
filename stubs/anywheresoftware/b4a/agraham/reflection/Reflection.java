// Replacement of the B4A Reflection library, written for this project from its callers.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetField(String field) throws ReflectiveOperationException {
        return Target.getClass().getField(field).get(Target);
    }

    public Activity GetActivity(BA ba) {
        return ba.currentActivity();
    }
}

// Replacement of the B4A JavaObject library, written for this project from its callers: calls
// on any Java object or class by reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The activity that shows, else the module's own context. */
    public void InitializeContext(BA ba) {
        setObject(ba.currentActivity() != null ? ba.currentActivity() : ba.context);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : classForName(className).getConstructors())
            if (fits(c, args)) {
                setObject(c.newInstance(args == null ? new Object[0] : args));
                return;
            }
        throw new NoSuchMethodException(className);
    }

    /** A method of the object, or a static one when the object is a class. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && fits(m, args))
                return m.invoke(o, args == null ? new Object[0] : args);
        throw new NoSuchMethodException(name);
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        return (o instanceof Class ? (Class<?>) o : o.getClass()).getField(name).get(o);
    }

    /** A nested class may be named with a dot: "AdRequest.Builder". */
    private static Class<?> classForName(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) throw e;
            return Class.forName(classForName(name.substring(0, dot)).getName() + "$" + name.substring(dot + 1));
        }
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != (args == null ? 0 : args.length)) return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
        return true;
    }
}

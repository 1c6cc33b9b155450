// Replacement of the B4A runtime's AbsObjectWrapper, written for this project from its callers:
// a wrapper of one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /** Sets the wrapper's object; a wrapper given as the object hands on the object it holds. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).object = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
        return wrapper;
    }

    /**
     * Gives null when unset; B4A throws for an uninitialized object.
     */
    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}

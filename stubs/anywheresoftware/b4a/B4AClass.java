// Replacement of the B4A runtime's B4AClass, written for this project from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}

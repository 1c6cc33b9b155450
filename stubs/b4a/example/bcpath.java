// Replacement of the BitmapCreator library's path module, written for this project from its
// callers: only its brush type.
package b4a.example;

public class bcpath {
    public static class _bcbrush {
        public int Color;
    }
}

// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the global
// settings object the application configures at start.
package me.yokeyword.fragmentation;

/**
 * Global settings of the fragment stacks. In debug mode every stack operation is logged.
 */
public class Fragmentation {
    private static volatile Fragmentation sInstance;

    private boolean debug;
    /** How the library would display the stack while debugging; this stand-in draws no such view. */
    private int mode;

    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) {
                    sInstance = new Fragmentation();
                }
            }
        }
        return sInstance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    boolean isDebug() {
        return debug;
    }
}

package app.util;

import android.view.MotionEvent;

/**
 * Reads the parts of a MotionEvent's action value.
 */
public class MotionEventCompat {

    private MotionEventCompat() {
    }

    /** The index of the pointer that an ACTION_POINTER_DOWN or ACTION_POINTER_UP action names. */
    public static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}

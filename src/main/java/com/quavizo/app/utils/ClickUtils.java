package com.quavizo.app.utils;

/**
 * Guards buttons against repeated taps.
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within {@value #MIN_CLICK_INTERVAL} ms of the last accepted one; a
     * tap let through starts a new interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

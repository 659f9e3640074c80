package app.util;

import android.util.Log;

/**
 * Debug log lines under one tag, through {@link LogUtil}.
 */
public class Logger2 {
    private static final String TAG = "Logger2";

    public static void d(String msg) {
        LogUtil.log(Log.DEBUG, TAG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.log(Log.DEBUG, tag, msg);
    }
}

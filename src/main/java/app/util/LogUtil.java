/*
 * Sends log calls to android.util.Log under the one tag "LogUtil", with the caller's tag put in
 * front of the message. The e and i methods go through log, which passes no throwable on to
 * logWithThrowable.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    /**
     * Checks to see whether or not a log is loggable at the specified level.
     */
    public static boolean isLoggable(int level) {
        // Log.VERBOSE is Android's lowest level, so every standard level passes and only smaller
        // numbers are dropped.
        return level >= Log.VERBOSE;
    }

    public static void log(int level, String tag, String msg) {
        logWithThrowable(level, tag, msg, null);
    }

    /**
     * @param level     日志等级
     * @param tag       日志tag
     * @param msg       日志msg
     * @param throwable 错误堆栈
     */
    public static void logWithThrowable(int level, String tag, String msg, Throwable throwable) {
        if (isLoggable(level)) {
            switch (level) {
                case Log.ERROR:
                    // E.g. tag "Pay" and msg "fail" are logged as "Pay: fail".
                    Log.e("LogUtil", tag + ": " + msg, throwable);
                    break;
                case Log.WARN:
                    Log.w("LogUtil", tag + ": " + msg, throwable);
                    break;
                case Log.INFO:
                    Log.i("LogUtil", tag + ": " + msg, throwable);
                    break;
                case Log.DEBUG:
                    Log.d("LogUtil", tag + ": " + msg, throwable);
                    break;
                case Log.VERBOSE:
                    Log.v("LogUtil", tag + ": " + msg, throwable);
                    break;
                // Levels outside the cases, such as Log.ASSERT, are written at error level.
                default:
                    Log.e("LogUtil", tag + ": " + msg, throwable);
                    break;
            }
        }
    }
}

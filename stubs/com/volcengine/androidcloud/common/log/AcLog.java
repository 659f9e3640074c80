/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the SDK's log calls, written to logcat.
 */
package com.volcengine.androidcloud.common.log;

import android.util.Log;

/**
 * Debug and error lines under the caller's tag.
 */
public class AcLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

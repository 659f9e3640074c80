/*
 * Stand-in for the unserved orhanobut Logger library (R8-named z6.f in the first commit): only the
 * adapter set-up BaseApplication makes. The app's own log lines go through app.util.Logger2 to
 * android.util.Log, not through this class.
 */
package com.orhanobut.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the log outputs added at start.
 */
public final class Logger {
    private static final List<AndroidLogAdapter> logAdapters = new ArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        logAdapters.add(adapter);
    }
}

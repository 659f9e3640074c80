/*
 * Stand-in for the unserved Umeng common SDK: no analytics service is run. getOaid answers at
 * once that the device has no OAID (an empty string; null would mean "not answered yet" to
 * SplashActivity's wait loop).
 */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * The OAID query SplashActivity makes at start.
 */
public class UMConfigure {

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }
}

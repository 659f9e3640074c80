package com.quavizo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * System-level values of this installation.
 */
public class SystemUtils {

    private static final String PREFS_NAME = "SP_DEVICE";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}

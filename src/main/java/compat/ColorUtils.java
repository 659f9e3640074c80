package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and permission lookups that work on every API level.
 */
public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

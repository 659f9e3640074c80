package com.quavizo.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Publish and receive times, given in milliseconds, formatted with a SimpleDateFormat pattern.
 */
public class TimeUtils {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }
}

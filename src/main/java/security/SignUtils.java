package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quavizo.app.core.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request signature and the promotion ids sent with every request.
 * <p>
 * sign: the parameters other than "sign", sorted by key, written as "k1=v1&k2=v2" (a null value
 * as ""), then "&key=" and {@link #SIGN_KEY} appended; the sign is the lower-case hex MD5 of that
 * text (UTF-8).
 */
public class SignUtils {

    private static final String SIGN_KEY = "b7Qm2Xc9LrT4vNe8";

    /** The manifest meta-data naming the promotion id this build was released under. */
    private static final String TGID_META_DATA = "TGID";
    private static final String DEFAULT_TGID = "0";
    private static final String PREFS_NAME = "SP_SIGN";
    private static final String KEY_OLD_TGID = "oldtgid";

    /**
     * "k1=v1&k2=v2" in the map's own order; a null value is written as "".
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /**
     * The signature of the parameters: MD5 of the sorted query string (without "sign") and the key.
     */
    public static String sign(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        String text = toQueryString(sorted) + "&key=" + SIGN_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The promotion id of this build, from the application's "TGID" meta-data ("0" without one).
     */
    public static String getTgid() {
        Context context = BaseApplication.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(TGID_META_DATA) != null) {
                return String.valueOf(metaData.get(TGID_META_DATA));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_TGID;
    }

    /**
     * The promotion id the app was first installed under: the first tgid seen, kept from then on.
     */
    public static String getOldTgid() {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String oldTgid = sp.getString(KEY_OLD_TGID, null);
        if (oldTgid == null) {
            oldTgid = getTgid();
            sp.edit().putString(KEY_OLD_TGID, oldTgid).apply();
        }
        return oldTgid;
    }

    /**
     * Whether the installed package carries a signing certificate.
     */
    @SuppressWarnings("deprecation")
    public static boolean verify() {
        Context context = BaseApplication.getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

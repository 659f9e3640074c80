package security;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) of the encrypted texts.
 */
public class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

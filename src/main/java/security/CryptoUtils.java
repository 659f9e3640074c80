package security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of request bodies and of the answers the server sends encrypted:
 * AES-128 in CBC mode with PKCS#5 padding, the fixed key {@link #KEY} and IV {@link #IV}
 * (UTF-8 bytes); ciphertexts travel as Base64.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY = "Rk7pW2sZ9qLm4Xt6";
    private static final String IV = "Hc3Vn8Jd1Fy5Ub0e";

    /**
     * Encrypts the UTF-8 bytes of the text; returns the ciphertext in Base64.
     */
    public static String encrypt(String text) {
        return Base64Utils.encode(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Decrypts a ciphertext (already Base64-decoded) to its plain bytes.
     */
    public static byte[] decrypt(byte[] data) {
        return run(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] run(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

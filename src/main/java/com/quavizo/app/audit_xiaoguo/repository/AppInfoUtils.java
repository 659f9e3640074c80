/*
 * Reads a package's signing certificates through PackageManager and turns one of them into a
 * lowercase hex digest string. getSingInfo chains the other two: getSignatures fetches the array,
 * and getSignatureString hashes one entry.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils {

    /**
     * Holds "MD5"; getSingInfo produces a digest only when its type argument equals this value.
     */
    public static final String SHA1 = "MD5";

    /**
     * 获取签名字符串
     *
     * @param signature signature
     * @return 签名
     */
    public static String getSignatureString(Signature signature, String hash) {
        // 将签名转换为字节数组流
        byte[] signatureBytes = signature.toByteArray();
        // Returned unchanged when the digest algorithm named by hash is not available.
        String hexString = "error!";
        try {
            // 获取MessageDigest类的实例，该类提供消息摘要算法的功能，例如 SHA-1 或 MD5 算法
            MessageDigest md = MessageDigest.getInstance(hash);
            if (md != null) {
                //使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
                byte[] digest = md.digest(signatureBytes);
                StringBuilder hexSha1 = new StringBuilder();
                for (byte b : digest) {
                    // (0xFF & b) turns the signed byte into 0..255, and | 0x100 forces three hex
                    // digits, so substring(1, 3) keeps exactly two with any leading zero. For
                    // example 0x0A becomes "10a", which gives "0a"; -1 becomes "1ff", which gives
                    // "ff".
                    hexSha1.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
                }
                hexString = hexSha1.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString;

    }

    /**
     * 获取签名Signature数组
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES asks for the signing certificates. An unknown package name ends in
            // the catch and returns null.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取单个签名
     */
    public static String getSingInfo(Context context, String packageName, String type) {
        //Signature 数组中取出第一个元素
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures == null) {
            return null;
        }
        // Returns on the first signature when type matches, so only that one is hashed. If type
        // does not match, the loop finishes and null is returned.
        for (Signature signature : signatures) {
            //转换为字符串
            if (SHA1.equals(type)) {
                return getSignatureString(signature, "MD5");
            }
        }
        return null;
    }
}

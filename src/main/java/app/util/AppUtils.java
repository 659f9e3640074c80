/*
 * Static helpers around the package manager and intents. They read this app's install time, label
 * and version, check for, install and launch packages, detect a 64-bit ARM ABI, and split a URL
 * into path, fragment and query parameters that ParsedUrl can join back into a string. Only the
 * install time is cached, in a static field; every other call queries the system again.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class AppUtils {

    /**
     * Cached seconds-since-epoch string; it stays empty after a failed lookup, so the next call
     * tries again.
     */
    private static String installDate;
    public static String getInstallDate(Context mContext) {
        if (TextUtils.isEmpty(installDate)) {
            PackageManager packageManager = mContext.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
                // firstInstallTime is in milliseconds, e.g. 1700000000123 becomes "1700000000".
                long longVersionCode = packageInfo.firstInstallTime;
                // 毫秒时间取前 10 位，即秒级时间戳
                installDate = String.valueOf(longVersionCode).substring(0, 10);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return installDate;
    }

    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty label instead of an exception.
            return "";
        }
    }

    public static int getVersionCode(Context mContext) {
        int versionCode = 1;
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context mContext) {
        String versionName = "";
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void installApk(Context mContext, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a file Uri can't be handed to another app, so a content Uri is taken from
        // the FileProvider whose authority is the package name plus ".fileProvider", and read
        // access is granted; getUriForFile throws if no such provider covers the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = mContext.getPackageName() + ".fileProvider";
            Uri contentUri = FileProvider.getUriForFile(mContext, authority, file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /*
     * 判断某个手机包名对应的app是否已经安装过
     * */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean isArm64() {
        // True when any supported ABI, not only the primary one, names arm64-v8a.
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.contains("arm64-v8a")) {
                return true;
            }
        }
        return false;
    }

    public static void launchApp(Context context, final String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // A package without a launcher activity gives no intent, and then nothing happens.
        if (null != intent) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /*url 转为参数*/
    public static ParsedUrl parseUrl(String url) {
        ParsedUrl parsedUrl = new ParsedUrl();
        if (null == url) {
            return parsedUrl;
        }
        url = url.trim();
        if (url.equals("")) {
            return parsedUrl;
        }
        // The path is the text before the first '?', and the query is the text up to any second
        // '?'. With no query, fragment and params stay null, so both "a/b" and "a/b?" return just
        // the path "a/b".
        String[] sArray = url.split("\\?");
        parsedUrl.path = sArray[0];
        if (sArray.length == 1) {
            return parsedUrl;
        }
        //判断有没有#
        if (!TextUtils.isEmpty(sArray[1]) && sArray[1].contains("#")) {
            String[] ip = sArray[1].split("#");
            sArray[1] = ip.length > 0 ? ip[0] : "";
            if (ip.length > 1) {
                parsedUrl.fragment = "#" + ip[1];
            }
        }
        // A limit of -1 keeps empty pieces, so "x=1&y=&z" gives x=1 and y="" while z, which has no
        // '=', is dropped. Keys are trimmed and values are kept as they are, and a repeated key
        // keeps its last value.
        String[] paramsStringArray = sArray[1].split("&", -1);
        // The TreeMap keeps keys sorted, which sets the order toUrl writes them in.
        parsedUrl.params = new TreeMap<>();
        for (String s : paramsStringArray) {
            String[] values = s.split("=", -1);
            if (values.length >= 2) {
                String key = values[0];
                String value = values[1];
                if (!TextUtils.isEmpty(key.trim())) {
                    parsedUrl.params.put(key.trim(), value);
                }
            }
        }
        return parsedUrl;
    }


    public static class ParsedUrl {
        public String path;


        public String fragment;
        public Map<String, String> params;


        public String toUrl() {
            // A null path is replaced by "" in the field itself.
            if (null == path) {
                path = "";
            }
            StringBuilder sb = new StringBuilder(path);
            if (null != params && params.size() > 0) {
                sb.append("?");
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    sb.append(key).append("=").append(value).append("&");
                }
                // Drops the trailing '&', so path "p" with {a=1, b=2} gives "p?a=1&b=2"; a null or
                // empty map adds no '?'.
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }
            return sb.toString();
        }
    }

}

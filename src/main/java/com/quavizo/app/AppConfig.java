package com.quavizo.app;

import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.PackageBean;

import java.util.ArrayList;
import java.util.List;

import app.storage.PackageCacheStore;

/**
 * App-wide settings: the modes and switches the screens read, most set from the server's answers
 * at start (splash), and the state the start leaves behind. Each name the code uses is its own
 * field.
 */
public class AppConfig {
    // modes and switches the screens read
    public static boolean isRentMode;
    public static int rentMode;
    public static boolean rentalMode;
    public static boolean isLeaseMode;
    public static boolean isAuditMode;
    public static boolean isAuditVersion;
    public static int auditType;
    public static boolean auditTemplate;
    public static int mhType;
    public static int appMode;
    public static int appType;
    public static int APP_TYPE;
    public static int mode;
    public static int channelType;
    public static String channel;
    public static boolean specialPriceMode;
    public static boolean specialPrice;
    public static boolean isSpecialMode;
    public static boolean playCountMode;
    public static boolean labelFilterEnabled;
    public static boolean useGameDetailsFragment1;
    public static boolean hideHotWords;
    public static int accelerateSwitch;
    public static int accelerateMode;

    // request fields
    public static boolean discountDisabled;
    public static boolean discountEnabled;
    public static boolean mhTypeEnabled;
    public static String oaid;
    public static String userAgent;

    // game name display
    public static boolean formatGameNamePrimary;
    public static boolean formatGameNameSecondary;
    public static boolean convertTextEnabled;
    public static boolean altConvertTextEnabled;

    // from the start's answers
    public static List<String> packageNameBlacklist;
    public static List<String> appNameBlacklist;
    public static int hideFiveFigure;
    public static int showTip;
    public static InitMoreVo.DoubleEnvVo doubleEnv;
    public static InitMoreVo.DoubleEnvVo doubleEnvVo;
    public static InitMoreVo.DoubleEnvVo appInfo;
    public static List<Integer> refundGameIds;
    public static boolean refundEnabled;
    public static boolean initDone;

    // the dual-open plugin's last install, the cloud game's state
    public static long installTime;
    public static int installGameId;
    public static boolean prepared;

    /**
     * The packages the dual-open plugin shares, as last copied into the local cache.
     */
    public static List<PackageBean> getPackageList() {
        return new PackageCacheStore(App.getContext()).getAll();
    }

    /**
     * The package names of getPackageList().
     */
    public static List<String> getSharedStrings() {
        List<String> names = new ArrayList<>();
        for (PackageBean bean : getPackageList()) {
            names.add(bean.getPackage_name());
        }
        return names;
    }
}

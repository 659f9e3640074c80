package config;

import android.content.pm.PackageManager;

import com.quavizo.app.core.BaseApplication;

/**
 * Static switches of this build, the agreement links and the release mode (audit or online)
 * chosen by the splash screen. Several switches are read under more than one name; each name is
 * kept as the screens spell it.
 */
public class FeatureFlags {

    /** Bundled game icons instead of the server's, and the download list without a login. */
    public static boolean enabled = false;
    /** Game icons come from the bundled drawables instead of the server's URLs. */
    public static boolean useLocalGameIcon = false;
    public static boolean useLocalGameIcons = false;
    public static boolean useLocalIcon = false;
    public static boolean useLocalIcons = false;
    public static boolean localGameIcon = false;
    public static boolean replaceGameIcon = false;

    /** Rejecting the privacy policy offers browse mode instead of leaving the app. */
    public static boolean browseModeEnabled = true;
    /** The privacy dialog always offers a reject button. */
    public static boolean rejectEnabled = true;
    /** The splash asks for the runtime permissions after the privacy dialog. */
    public static boolean permissionCheckEnabled = true;

    /** The login and register screens link the privacy policy. */
    public static final boolean PRIVACY_LINK_ENABLED = true;
    public static boolean showPrivacyPolicy = true;
    /** The login and register screens skip the permission explanation. */
    public static final boolean PERMISSION_TIP_DISABLED = false;
    public static boolean hidePermissionTip = false;

    /** The customer service type list drops type 10. */
    public static boolean isFilterKefuType = false;
    /** The games page opens without a login. */
    public static boolean allowGuest = false;
    /** Search opens without a login. */
    public static boolean skipLoginCheck = false;

    public static String channel = "official";

    public static final String USER_AGREEMENT_URL = "https://mobile.agreement.example/user-agreement";
    public static final String PRIVACY_POLICY_URL = "https://mobile.agreement.example/privacy-policy";
    public static final String USER_INFO_LIST_URL = "https://mobile.agreement.example/user-info-list";
    public static final String THIRD_SHARE_URL = "https://mobile.agreement.example/third-share-list";
    public static String agreementUrl = USER_AGREEMENT_URL;

    private static boolean auditMode = false;

    /** The store-review build: the privacy policy can be rejected, the app name is hidden, no push. */
    public static void setAuditMode() {
        auditMode = true;
    }

    public static void setOnlineMode() {
        auditMode = false;
    }

    public static boolean canReject() {
        return auditMode;
    }

    public static boolean hidesAppName() {
        return auditMode;
    }

    public static boolean shouldInitPush() {
        return !auditMode;
    }

    public static boolean isQqInstalled() {
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

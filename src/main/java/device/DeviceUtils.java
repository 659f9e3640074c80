package device;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * What this device allows: installing games at all, and running the dual-open plugin.
 */
public class DeviceUtils {

    /**
     * True when the device's user may not install apps (a device owner or parental control set
     * "no installing apps" or "no unknown sources"): the game box's downloads cannot be installed
     * there, so the splash keeps such a device on the reduced interface.
     */
    public static boolean isRestrictedDevice(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null
                && (userManager.hasUserRestriction(UserManager.DISALLOW_INSTALL_APPS)
                || userManager.hasUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES));
    }

    /**
     * The dual-open plugin is built for ARM: true when the device runs an ARM ABI.
     */
    public static boolean isFeatureSupported(Context context) {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDoubleOpenSupported(Context context) {
        return isFeatureSupported(context);
    }
}

package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of this app.
 */
public class AppVersionUtils {

    /**
     * The manifest's versionCode, or 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

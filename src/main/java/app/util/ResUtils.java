package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ResUtils {
    public static int getResourceId(Context ctx, String resourceType, String resourceName) {
        // Use an object of the context class to get hold of the package name
        try {
            // Returns 0 if the package lookup fails. getIdentifier also returns 0 when nothing
            // matches, so 0 means not found in both cases.
            PackageInfo pkg = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0);
            // Get resource from your own package using getIdentifier
            return ctx.getResources().getIdentifier(resourceName, resourceType, pkg.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // 处理包不存在问题
            e.printStackTrace();
        }
        return 0;
    }
}

/*
 * Starts a fixed splash activity inside the app whose package is AppConfig.appInfo.package_name,
 * passing game details or login credentials as extras. Both methods build an explicit intent with
 * FLAG_ACTIVITY_NEW_TASK so they can start it from a non-activity context. Both print and swallow
 * any exception. For install and start actions, startGameActivity also records the launch time and
 * game id in static AppConfig fields.
 */
package app.game.launch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.quavizo.app.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class GameLauncher {

    public static void startGameActivity(Context mContext, File downloadfile, int game_id, String packagename, String game_type, String gamename, String gameicon, ArrayList<String> packages,String action_type) {
        try {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(AppConfig.appInfo.package_name, "com.tsyule.bipartition.SplashActivity");
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if ("install".equals(action_type)) {
                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0以上使用内容提供者的方式
                    data = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", downloadfile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(downloadfile);
                }
                intent.setData(data);//传入Uri
            }
            intent.putExtra("action_type", action_type);
            intent.putExtra("package_name", packagename);
            // The id travels as a string, so 42 arrives as "42" and must be read with
            // getStringExtra.
            intent.putExtra("game_id", String.valueOf(game_id));
            intent.putExtra("game_type", game_type);

            intent.putExtra("game_name", gamename);
            intent.putExtra("game_icon", gameicon);
            intent.putStringArrayListExtra("packages", packages);
            mContext.startActivity(intent);
            // These fields are set only after startActivity returns, so a failed launch jumps to
            // the catch and leaves them untouched.
            if ("install".equals(action_type)||"start".equals(action_type)) {
                AppConfig.installTime = System.currentTimeMillis();
                AppConfig.installGameId = game_id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same target with action_type auth_login. Note the extra key here is packagename,
     * not package_name as in startGameActivity.
     */
    public static void sendAuthLogin(Context mContext,String uid,String token,String packagename) {
        try {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(AppConfig.appInfo.package_name, "com.tsyule.bipartition.SplashActivity");
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("action_type", "auth_login");
            intent.putExtra("uid", uid);
            intent.putExtra("token", token);
            intent.putExtra("packagename", packagename);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

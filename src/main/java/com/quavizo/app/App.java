package com.quavizo.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quavizo.app.core.BaseApplication;
import com.quavizo.app.utils.ActivityManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application: the app context, the device identifiers sent with requests, the video cache
 * proxy the players load through, and the start-up steps taken after the user agreed.
 */
public class App extends BaseApplication {
    private static final DeviceInfo deviceInfo = new DeviceInfo();

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Activities are tracked from the start, for exitApp and the permission requests.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * The video cache proxy, made on first use; players load getProxyUrl(url) through it.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    /**
     * Start-up step taken once the user agreed to the privacy terms: the device facts sent with
     * requests are read.
     */
    public void initSdk(Application application) {
        deviceInfo.setVersion(Build.VERSION.RELEASE);
        deviceInfo.setVersionCode(String.valueOf(Build.VERSION.SDK_INT));
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(Build.MODEL);
    }

    /**
     * Registers for push messages; this build has no push service, so nothing is registered.
     */
    public static void initPush(Context context) {
    }

    /**
     * The app's name as the launcher shows it.
     */
    public static String getAppName() {
        Context context = getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Whether this app may install the packages it downloads.
     */
    public static boolean canInstall() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || getAppContext().getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Today's date, as the ranking lists show their update time.
     */
    public static String getTimeText() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + "更新";
    }
}

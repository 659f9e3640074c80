/*
 * Application subclass that installs multidex support when the base context is attached. On create
 * it stores a static application context, registers Android logging, applies toast styling and
 * sets Fragmentation defaults.
 */
package com.quavizo.app.core;

import android.app.Application;
import android.content.Context;

import me.yokeyword.fragmentation.Fragmentation;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getAppContext returns null before that.
     */
    private static Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    private void initFragmentation(){
        //初始化Fragmentation
        Fragmentation.getDefault().setDebug(false);
        Fragmentation.getDefault().setMode(0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Multidex must be installed here, before classes from secondary dex files are loaded.
        androidx.multidex.MultiDex.install(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        toast.StyledToast.Config.getInstance().apply();

        toast.StyledToast.Config.getInstance().setTextSize(14);

        initFragmentation();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

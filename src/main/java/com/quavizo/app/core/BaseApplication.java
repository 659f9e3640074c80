package com.quavizo.app.core;

import android.app.Application;
import android.content.Context;

import me.yokeyword.fragmentation.Fragmentation;

import z6.f_2;

public class BaseApplication extends Application {
    private static Context appContext = null;

    /**
     * Returns null until onCreate has run, including during attachBaseContext.
     */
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

        j0.a_2.k(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        f_2.a(new z6.a_2());
        qf.a_2.a_3.b().a();

        qf.a_2.a_3.b().e(14);

        initFragmentation();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

package com.quavizo.app.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import f1.k_2;

import g1.g_2;
import g1.h_2;

import java.io.File;

import r1.b_2;

import t1.f_2;

import z0.c_2;
import z0.d_2;

import fa.StateEventKeys;

/**
 * 全局 Glide 配置
 */

public class GlideModuleConfig implements b_2 {

    private static final String DEFAULT_DISK_CACHE_DIR = "Glide_cache";///配置缓存路径

    public static File getDiskCacheDir(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and the path
        // then becomes the relative "Glide_cache".
        return new File(context.getExternalCacheDir(), DEFAULT_DISK_CACHE_DIR);
    }

    @Override
    public void a(Context context, d_2 builder) {
        builder.c(new f_2()
                .i(DiskCacheStrategy.d)//设置图片缓存策略
                .g0(false));

        // 250 * 1024 * 1024 = 262,144,000.
        builder.d(new g_2(context, 250 * 1024 * 1024));

        builder.e(new h_2(StateEventKeys.MEMORY_CACHE_SIZE));
        builder.b(new k_2(StateEventKeys.MEMORY_CACHE_SIZE));

        // 1024 * 1024 * 1024 = 1,073,741,824; this is the second builder.d call in this method.
        builder.d(new g1.f_2(context, DEFAULT_DISK_CACHE_DIR, 1024 * 1024 * 1024));///设置外部缓存大小和路径
    }

    @Override
    public void b(Context context, c_2 glide, z0.h_2 registry) {
        // Only when this callback runs on the main thread; on any other thread glide is left
        // unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.q(z0.f_2.NORMAL);
        }
    }
}

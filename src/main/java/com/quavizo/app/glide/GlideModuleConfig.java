/*
 * Glide module that sets app-wide image loading defaults. Decoded resources are cached on disk,
 * and the memory cache and the bitmap pool share one size constant. The disk cache is set twice,
 * and the builder keeps the later factory. registerComponents sets the normal memory category only
 * when it runs on the main thread.
 */
package com.quavizo.app.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import java.io.File;

import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.request.RequestOptions;

import constants.StateEventKeys;

/**
 * 全局 Glide 配置
 */

public class GlideModuleConfig implements GlideModule {

    /**
     * Folder name shared by getDiskCacheDir, under the external cache directory, and by the
     * external-preferred disk cache below.
     */
    private static final String DEFAULT_DISK_CACHE_DIR = "Glide_cache";///配置缓存路径

    public static File getDiskCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), DEFAULT_DISK_CACHE_DIR);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//设置图片缓存策略
                .skipMemoryCache(false));

        // 250 * 1024 * 1024 = 262,144,000 bytes in the internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 250 * 1024 * 1024));

        builder.setMemoryCache(new LruResourceCache(StateEventKeys.MEMORY_CACHE_SIZE));
        builder.setBitmapPool(new LruBitmapPool(StateEventKeys.MEMORY_CACHE_SIZE));

        // 1024 * 1024 * 1024 = 1,073,741,824; this is the second builder.setDiskCache call in this method.
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, DEFAULT_DISK_CACHE_DIR, 1024 * 1024 * 1024));///设置外部缓存大小和路径
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL);
        }
    }
}

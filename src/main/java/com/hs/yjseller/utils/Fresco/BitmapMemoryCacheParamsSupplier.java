/*
 * Supplies Fresco's bitmap memory cache limits, sized from the per-app memory class that the given
 * ActivityManager reports. Each get call recomputes the byte limit through getMaxCacheSize. It
 * pairs that limit with an entry cap that depends on the Android version and leaves the other
 * three limits at Integer.MAX_VALUE.
 */
package com.hs.yjseller.utils.Fresco;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.hs.yjseller.utils.L;

public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private final ActivityManager mActivityManager;

    public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // Lollipop and later get a cap of 56 cached bitmaps and older versions 256; both use the
        // same byte limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new MemoryCacheParams(
                    getMaxCacheSize(),
                    MAX_CACHE_ENTRIES_FOR_LOLLIPOP,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);
        } else {
            return new MemoryCacheParams(
                    getMaxCacheSize(),
                    MAX_CACHE_ENTRIES,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);

        }
    }

    // 这些都可以配置
    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MAX_CACHE_ENTRIES_FOR_LOLLIPOP = 56;              //5.0以上专用
    private static final int MAX_CACHE_SIZE_ON_SMALL_DEVICE = 4 * ByteConstants.MB;     //内存超小型设备
    private static final int MAX_CACHE_SIZE_ON_MEDIUM_DEVICE = 6 * ByteConstants.MB;      //内存中型设备
    private static final int MAX_CACHE_SIZE_ON_LARGE_DEVICE = 8 * ByteConstants.MB;

    /**
     * Picks the cache byte size from the memory class: below 32 MB gives 4 MB, below 64 MB gives 6
     * MB, and anything larger gives a quarter of it, or 8 MB before Honeycomb. For example, a
     * memory class of 128 means 128 MB and a 32 MB cache, while 48 gives 6 MB.
     */
    private int getMaxCacheSize() {
        final int maxMemory = Math.min(mActivityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        L.v(String.format("Fresco Max memory [%d] MB", maxMemory / ByteConstants.MB));
        if (maxMemory < 32 * ByteConstants.MB) {
            return MAX_CACHE_SIZE_ON_SMALL_DEVICE;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return MAX_CACHE_SIZE_ON_MEDIUM_DEVICE;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return MAX_CACHE_SIZE_ON_LARGE_DEVICE;
            } else {
                return maxMemory / 4;
            }
        }
    }
}

package com.hs.yjseller.easemob.v219;

import android.graphics.Bitmap;

/** Chat images in memory, up to an eighth of the heap. */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private final BitmapLruCache cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}

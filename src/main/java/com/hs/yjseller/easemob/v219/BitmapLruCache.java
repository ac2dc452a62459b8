/*
 * Keeps decoded bitmaps in a least-recently-used cache keyed by string, and weighs each entry by
 * its pixel byte count, so maxSize acts as a byte budget rather than an entry count.
 */
package com.hs.yjseller.easemob.v219;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap>{
    final ImageCache cache;
    BitmapLruCache(ImageCache cache,int maxSize){
        super(maxSize);
        this.cache = cache;
    }
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapByteSize(key,value);
    }

    /**
     * bitmap占用的字节数 = 每行字节数 * 高度
     */
    protected int bitmapByteSize(String key,Bitmap bitmap) {
        int size;
        // A bitmap with 400 bytes per row and 50 rows counts 20000 toward maxSize.
        size = bitmap.getRowBytes() * bitmap.getHeight();
        return size;
    }
}

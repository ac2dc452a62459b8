package com.hs.yjseller.utils;

import android.graphics.Bitmap;

import java.io.File;

/** Keeps a bitmap as a PNG file under a fixed name in the image cache (a later save replaces it); returns its path. */
public class ImageHelper {

    public static String save(Bitmap bitmap, String name) {
        String path = new File(FileUtil.getDirectory(VKConstants.CACHE_IMG), name + ".png").getAbsolutePath();
        return bitmap != null && FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG, 100) ? path : null;
    }
}

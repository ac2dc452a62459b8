package com.hs.yjseller.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/** The app's image folders (VKConstants), and bitmaps saved to and read from them. */
public class FileHelper {

    /** Creates the app's cache and image folders. */
    public static void create_default_file() {
        FileUtil.getDirectory(VKConstants.CACHE_ROOT);
        FileUtil.getDirectory(VKConstants.CACHE_IMG);
        FileUtil.getDirectory(VKConstants.CACHE_IMG_THUMB);
        FileUtil.getDirectory(VKConstants.VKER_CACHE_IMG);
    }

    /** The shared image folder (sdcard/vker/images). */
    public static String getBitmapPath() {
        return FileUtil.getDirectory(VKConstants.VKER_CACHE_IMG).getAbsolutePath();
    }

    /** Saves the bitmap as name.jpg in the shared image folder; returns its path (null on failure). */
    public static String saveBitmapToFileSystem(Bitmap bitmap, String name) {
        String path = new File(getBitmapPath(), name + ".jpg").getAbsolutePath();
        return FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG, 100) ? path : null;
    }

    public static String saveBitmapToFileSystem(Bitmap bitmap) {
        return saveBitmapToFileSystem(bitmap, String.valueOf(System.currentTimeMillis()));
    }

    /** Saves the bitmap (e.g. a share image) in the image cache; returns its path. */
    public static String saveBitmap(Bitmap bitmap) {
        String path = new File(FileUtil.getDirectory(VKConstants.CACHE_IMG), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG, 100) ? path : null;
    }

    /** Saves the bitmap to the camera folder (DCIM/Camera); returns its path. */
    public static String saveBitmapToCamera(Bitmap bitmap) {
        File dir = FileUtil.getDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera");
        String path = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
        FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG, 100);
        return path;
    }

    /** A new file in the image cache for a photo taken in the chat with username. */
    public static File getCameraFile(String username) {
        return new File(FileUtil.getDirectory(VKConstants.CACHE_IMG), username + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Decodes the image at path scaled down to about width x height; with crop the middle is cut
     * to exactly that size, else the whole image fits inside it.
     */
    public static Bitmap extractThumbNail(String path, int width, int height, boolean crop) {
        if (path == null || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        double beY = options.outHeight * 1.0 / height, beX = options.outWidth * 1.0 / width;
        options.inSampleSize = (int) Math.max(1, crop ? Math.min(beX, beY) : Math.max(beX, beY));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = crop ? Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight())
                : Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale)), h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        if (crop && (w > width || h > height)) {
            Bitmap cropped = Bitmap.createBitmap(scaled, (w - Math.min(w, width)) / 2, (h - Math.min(h, height)) / 2,
                    Math.min(w, width), Math.min(h, height));
            if (cropped != scaled) {
                scaled.recycle();
            }
            return cropped;
        }
        return scaled;
    }
}

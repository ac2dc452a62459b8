package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Picking, taking and cropping images (results come back with request codes 5001 camera,
 * 5002 gallery, 5003 crop), reading and saving bitmaps.
 */
public class ImageUtils {

    public static final int REQUEST_CODE_CAMERA = 5001;
    public static final int REQUEST_CODE_LOCAL = 5002;
    public static final int REQUEST_CODE_CROP = 5003;

    /** The file the last camera capture without a given name goes to. */
    public static Uri imageUriFromCamera;
    /** The file the last crop writes. */
    public static Uri cropImageUri;

    public interface saveBitmapToCamera {
        void onSaveBitmapToCameraCallback(String file);
    }

    private static File cacheFile(String fileName) {
        return new File(FileUtil.getDirectory(VKConstants.CACHE_IMG), fileName);
    }

    public static void openCameraImage(Activity activity) {
        imageUriFromCamera = Uri.fromFile(cacheFile(System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /** Takes a photo into the image cache directory under fileName. */
    public static void openCameraImage(Activity activity, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile(fileName)));
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public static void startActivityCameraImage(Activity activity, String fileName) {
        openCameraImage(activity, fileName);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** Crops the image to a 300 x 300 square into a new cache file (cropImageUri). */
    public static void cropImage(Activity activity, Uri uri) {
        cropImageUri = Uri.fromFile(cacheFile("crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /** The file path of a file or media-store URI; with copyToCache the file is copied into the image cache first. */
    public static String getImagePathByUri(Context context, Uri uri, boolean copyToCache) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (copyToCache && path != null && !cacheFile(new File(path).getName()).getAbsolutePath().equals(new File(path).getAbsolutePath())) {
            File copy = cacheFile(new File(path).getName());
            try {
                FileUtil.writeFile(copy.getAbsolutePath(), new FileInputStream(path));
                path = copy.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /** The rotation (0, 90, 180, 270) the photo's EXIF orientation asks for. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ViewUtils.measureView(view);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG of the given quality in the image cache; returns its path (null on failure). */
    public static String compressBlurryImageAndSave(Bitmap bitmap, int quality) {
        String path = cacheFile("share_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG, quality) ? path : null;
    }

    /** Clears the image view and recycles the bitmap it showed. */
    public static void recyleImageViewBitmap(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Adds the bitmap to the gallery as a JPEG; returns its media-store URI or null. */
    private static String saveToCamera(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", null);
    }

    private static void saveInThread(final Activity activity, final Bitmap bitmap, final saveBitmapToCamera callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String file = saveToCamera(activity, bitmap);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showCenterForBusiness(activity, file != null ? "已保存到相册" : "保存失败");
                        if (callback != null) {
                            callback.onSaveBitmapToCameraCallback(file);
                        }
                    }
                });
            }
        }).start();
    }

    /** Saves a snapshot of the view to the gallery on a worker thread, then calls back on the UI thread. */
    public static void saveBitmapToCameraByViewThread(Activity activity, View view, saveBitmapToCamera callback) {
        saveInThread(activity, convertViewToBitmap(view), callback);
    }

    public static void saveBitmapToCameraByViewThread(Activity activity, View view, final Runnable onSaved) {
        saveBitmapToCameraByViewThread(activity, view, new saveBitmapToCamera() {
            @Override
            public void onSaveBitmapToCameraCallback(String file) {
                onSaved.run();
            }
        });
    }

    /** Saves a snapshot of the web view's page to the gallery on a worker thread, then calls back. */
    public static void saveBitmapToCameraByWebViewThread(Activity activity, WebView webView, saveBitmapToCamera callback) {
        saveInThread(activity, convertViewToBitmap(webView), callback);
    }
}

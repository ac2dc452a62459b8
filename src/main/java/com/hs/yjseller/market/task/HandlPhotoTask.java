/*
 * Runs handle on each path in turn and collects the written files' paths; the MSG reports success
 * only when at least one photo was written. handle first reads only the bounds to choose a
 * power-of-two sample size, then decodes at that size. It then scales and rotates in one matrix,
 * lowers the JPEG quality in a loop and writes the bytes to a file whose name uses
 * System.nanoTime. The "upload_" prefix is the one DelPhotoCacheTask deletes.
 */
package com.hs.yjseller.market.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.VKConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked or taken photos for upload: each is turned upright (EXIF), scaled to at most
 * 1280 px on its longer side and saved as a JPEG in the image cache, lowering the quality until
 * the file is at most maxSize bytes. The MSG carries the new files' paths in the same order
 * (a photo that can't be read is left out).
 */
public class HandlPhotoTask extends ITask {

    private static final long DEFAULT_MAX_SIZE = 300 * 1024;
    private static final int MAX_SIDE = 1280;

    private List<String> paths;
    private long maxSize;

    public HandlPhotoTask(int flag, List<String> paths) {
        this(flag, paths, DEFAULT_MAX_SIZE);
    }

    public HandlPhotoTask(int flag, List<String> paths, long maxSize) {
        super(flag);
        this.paths = paths;
        this.maxSize = maxSize;
    }

    @Override
    public MSG doTask() {
        List<String> result = new ArrayList<String>();
        for (String path : paths) {
            String out = handle(path);
            if (out != null) {
                result.add(out);
            }
        }
        return new MSG(!result.isEmpty(), result);
    }

    private String handle(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file BitmapFactory cannot read gives no bounds, so it is dropped from the result.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample size doubles while halving again still leaves the long side at 1280 px or
        // more. Example: a 4000 px side gives 2000 ≥ 1280, so sample is 2; 1000 < 1280 stops the
        // loop, so it decodes at about 2000 px and is scaled by 0.64 to 1280 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Capping the scale at 1 keeps images smaller than 1280 px from being enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        // The rotation uses the degrees read from the original file, so the saved JPEG is upright.
        matrix.postRotate(ImageUtils.readPictureDegree(path));
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        // Quality steps through 90, 80, ..., 20. The loop ends at the first size within maxSize or
        // after the pass at 20, so the final bytes can still be larger than maxSize.
        do {
            bytes.reset();
            upright.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > maxSize && quality > 10);
        // createBitmap can return the source bitmap itself, and this check keeps that one bitmap
        // from being recycled twice.
        if (upright != bitmap) {
            upright.recycle();
        }
        bitmap.recycle();
        // System.nanoTime in the name gives each file its own name.
        File file = new File(FileUtil.getDirectory(VKConstants.CACHE_IMG), "upload_" + System.nanoTime() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}

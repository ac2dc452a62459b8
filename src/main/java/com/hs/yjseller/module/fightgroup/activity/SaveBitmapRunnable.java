/*
 * Saves a bitmap to the gallery in three steps: it writes a file through
 * FileHelper.saveBitmapToCamera, inserts the image into MediaStore under a current-millis ".jpg"
 * name, and broadcasts a media scan for the written file. The outcome is posted to the UI thread
 * as a SaveResultRunnable.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.hs.yjseller.utils.FileHelper;

import java.io.File;

class SaveBitmapRunnable implements Runnable {

    final Bitmap bitmap;

    final BaseGoodsDetActivityOld activity;

    SaveBitmapRunnable(BaseGoodsDetActivityOld baseGoodsDetActivityOld, Bitmap bitmap) {
        this.activity = baseGoodsDetActivityOld;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Stays false if any step throws, so a file that was written before a later step failed is
        // still reported as a failure.
        boolean saveSuccess = false;
        try {
            String filepath = FileHelper.saveBitmapToCamera(this.bitmap);
            MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), this.bitmap, System.currentTimeMillis() + ".jpg", "");
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(filepath)));
            this.activity.sendBroadcast(intent);
            saveSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted outside the try, so the toast and the progress-dialog dismissal happen on both
        // success and failure.
        this.activity.runOnUiThread(new SaveResultRunnable(this, saveSuccess));
    }
}

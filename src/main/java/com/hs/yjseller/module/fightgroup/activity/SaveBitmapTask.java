/*
 * Saves a bitmap to the device gallery and reports the outcome back on the UI thread. It writes
 * the bitmap through FileHelper.saveBitmapToCamera and inserts it into MediaStore images under a
 * millisecond-timestamp name. Then it broadcasts a media-scan request for the saved file and posts
 * a SaveResultToastTask with the success flag.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.hs.yjseller.utils.FileHelper;

import java.io.File;

class SaveBitmapTask implements Runnable {
    final BaseGoodsDetActivity activity;
    final Bitmap bitmap;

    SaveBitmapTask(BaseGoodsDetActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void run() {
        // Stays false if any step throws, so the failure message is shown.
        boolean succ = false;
        try {
            String picPath = FileHelper.saveBitmapToCamera(bitmap);
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", "");
            // 通知媒体库更新, course 可以使用Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // picPath is the path returned by saveBitmapToCamera. A null path makes new File
            // throw, which also lands in the catch as a failure.
            Uri uri = Uri.fromFile(new File(picPath));
            intent.setData(uri);
            activity.sendBroadcast(intent);
            succ = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after both success and exception, so the progress dialog is dismissed in either
        // outcome.
        activity.runOnUiThread(new SaveResultToastTask(this, succ));
    }
}

/*
 * Runs on a background thread to write the bitmap to storage and then reports back to the UI
 * thread. FileHelper saves the file and returns its path, the image is also inserted into the
 * media store, and a media-scan broadcast is sent for the saved file.
 */
package com.hs.yjseller.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.hs.yjseller.utils.FileHelper;

import java.io.File;

class SaveToAlbumTask implements Runnable {

    final ImageViewerActivity activity;
    final Bitmap bitmap;

    SaveToAlbumTask(ImageViewerActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        boolean succeed = false;
        try {
            String absolutePath = FileHelper.saveBitmapToCamera(bitmap);
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, System.currentTimeMillis()
                    + ".jpg", "");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(absolutePath));
            intent.setData(uri);
            activity.sendBroadcast(intent);
            succeed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new SaveResultToastTask( this, succeed));
    }

}

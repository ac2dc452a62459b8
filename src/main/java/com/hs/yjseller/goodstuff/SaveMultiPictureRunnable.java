package com.hs.yjseller.goodstuff;

import com.hs.yjseller.utils.FileHelper;

/**
 * Saves a composed multi-picture to the camera album (run on its own thread).
 */
class SaveMultiPictureRunnable implements Runnable {
    final GenMultiView view;

    SaveMultiPictureRunnable(GenMultiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FileHelper.saveBitmapToCamera(view.mBitmap);
    }
}

/*
 * Receives a second load of the viewer's image for saving. Both a failed and a completed load go
 * to saveToalbum, the failure as null so the user sees the failure toast; start and cancellation
 * do nothing.
 */
package com.hs.yjseller.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageSaveListener implements ImageLoadingListener {

    final ImageViewerActivity activity;

    ImageSaveListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.saveToalbum(null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.saveToalbum(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}

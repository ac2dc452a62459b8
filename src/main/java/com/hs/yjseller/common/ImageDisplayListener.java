/*
 * Drives the viewer's progress bar while the main image loads. The bar is shown when loading
 * starts and hidden on failure, on cancellation or when the bitmap is null. A loaded bitmap is
 * handed to the activity for decoding, and the bar stays visible until refreshUI reports that
 * decoding has ended.
 */
package com.hs.yjseller.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageDisplayListener implements ImageLoadingListener {

    final ImageViewerActivity activity;

    ImageDisplayListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            activity.requestDecodeImage(loadedImage);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.progressBar.setVisibility(View.GONE);
    }

}

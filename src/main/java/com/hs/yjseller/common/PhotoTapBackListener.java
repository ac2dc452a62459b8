/*
 * A single tap on the photo view closes the viewer through its back method, with the exit
 * animation.
 */
package com.hs.yjseller.common;

import android.view.View;

import com.hs.yjseller.view.photoview.PhotoViewAttacher;

class PhotoTapBackListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImageViewerActivity activity;

    PhotoTapBackListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.back();
    }

}

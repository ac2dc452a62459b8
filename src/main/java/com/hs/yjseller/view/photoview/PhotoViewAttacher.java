package com.hs.yjseller.view.photoview;

import android.view.View;

/** The tap callbacks of a PhotoView. */
public final class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place on the picture, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private PhotoViewAttacher() {
    }
}

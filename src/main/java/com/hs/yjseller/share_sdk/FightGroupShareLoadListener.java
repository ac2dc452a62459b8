/*
 * Hands each finished image load of the group-buy card back to FightGroupShareActivity.share() and
 * ignores the bitmap itself, which is drawn by the view it was loaded into.
 */
package com.hs.yjseller.share_sdk;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Counts each picture of the group-buy share card as done, loaded or not.
 */
class FightGroupShareLoadListener extends SimpleImageLoadingListener {
    final FightGroupShareActivity activity;

    FightGroupShareLoadListener(FightGroupShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.share();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failure takes the same path as a success, so the activity gets exactly one call per
        // image either way.
        activity.share();
    }
}

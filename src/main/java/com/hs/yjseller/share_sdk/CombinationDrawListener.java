/*
 * Hands the finished bitmap from a CombinationImageView to ImageCombinationShareActivity.
 */
package com.hs.yjseller.share_sdk;

import android.graphics.Bitmap;

import com.hs.yjseller.view.CombinationImageView$IDrawListener;

/**
 * Shares the composed picture once it is drawn.
 */
class CombinationDrawListener implements CombinationImageView$IDrawListener {
    final ImageCombinationShareActivity activity;

    CombinationDrawListener(ImageCombinationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterDraw(Bitmap bmp) {
        // The bitmap is passed to share exactly as received from the view.
        activity.share(bmp);
    }
}

package com.hs.yjseller.share_sdk;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Keeps a downloaded part of the share picture under its tag (shareImg, defaultImg or qrImg);
 * after each download, loaded or not, the activity tries to combine the parts.
 */
class CombinationImageLoadListener extends SimpleImageLoadingListener {
    final ImageCombinationShareActivity activity;
    final Object tag;

    CombinationImageLoadListener(ImageCombinationShareActivity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if ("shareImg".equals(tag)) {
            activity.shareImgBitmap = loadedImage;
        } else if ("defaultImg".equals(tag)) {
            activity.defaultImgBitmap = loadedImage;
        } else if ("qrImg".equals(tag)) {
            activity.qrImgBitmap = loadedImage;
        }
        activity.combinateImg();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.combinateImg();
    }
}

/*
 * Resizes the detail activity's imgGoodsBanner when its image finishes loading, then sets the
 * bitmap on it. The other loading callbacks keep SimpleImageLoadingListener's behaviour.
 */
package com.hs.yjseller.module.treasure;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the loaded bottom banner at full width, its height following the picture's ratio.
 */
class GoodsBannerLoadListener extends SimpleImageLoadingListener {
    final IndGoodsDetailActivity activity;

    GoodsBannerLoadListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Guards the division below; a null or zero-width image leaves the view untouched.
        if (loadedImage == null || loadedImage.getWidth() == 0) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = activity.imgGoodsBanner.getLayoutParams();
        // Integer math keeps the aspect ratio at screen width. For example, a 1080 px screen and a
        // 750×300 image give 1080×300/750 = 432 px.
        params.height = width * loadedImage.getHeight() / loadedImage.getWidth();
        activity.imgGoodsBanner.setLayoutParams(params);
        activity.imgGoodsBanner.setImageBitmap(loadedImage);
    }
}

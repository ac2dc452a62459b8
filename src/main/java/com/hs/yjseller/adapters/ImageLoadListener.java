/*
 * Supplies image loading callbacks whose only action is on completion. The start, failure and
 * cancel callbacks do nothing, so a failed load leaves the view unchanged.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

// 仅当视图的 Tag 仍对应该图片地址时才设置图片
class ImageLoadListener implements ImageLoadingListener {

    final MasterAdapter adapter;// 外部类 Adapter

    ImageLoadListener(MasterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The view's tag must be an Object[] with at least two slots. Slot 1 holds the URI last
        // requested for this view, so a recycled view that has since asked for another image is
        // left alone.
        Object[] objects = (Object[]) view.getTag();
        if (objects != null) {
            if (objects[1] != null && objects[1].equals(imageUri)) {
                ImageView imageView = (ImageView) view;
                imageView.setImageBitmap(loadedImage);
            }
        }
    }
}

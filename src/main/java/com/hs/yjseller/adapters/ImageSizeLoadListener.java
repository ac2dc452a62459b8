/*
 * Once the image loader delivers a bitmap, resizes the target ImageView's layout params so the
 * image fits within the adapter's maxLayoutWidth by imgMaxLayoutHeight with its aspect ratio kept.
 * The start, failure and cancel callbacks do nothing, so in those cases the view keeps its earlier
 * size.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageSizeLoadListener implements ImageLoadingListener {
    final EaseChatAdapter adapter;
    final ImageView imageView;

    ImageSizeLoadListener(EaseChatAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The smaller ratio decides the size. Bounds of 400×600 and an 800×600 bitmap give
            // min(0.5, 1.0) = 0.5, so the view becomes 400×300. A 100×100 bitmap gives min(4, 6) =
            // 4, so the view becomes 400×400, which means small images are scaled up too.
            float radio = Math.min(adapter.maxLayoutWidth * 1.0f / w, adapter.imgMaxLayoutHeight * 1.0f / h);
            imageView.getLayoutParams().width = (int) (w * radio);
            imageView.getLayoutParams().height = (int) (h * radio);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}

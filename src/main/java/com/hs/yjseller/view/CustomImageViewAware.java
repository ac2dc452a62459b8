/*
 * Image view wrapper for Universal Image Loader that calls a no-argument callback after the loader
 * puts a bitmap into the view, so the caller learns when the picture has been shown.
 */
package com.hs.yjseller.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * ImageViewAware that reports each bitmap it sets on its image view.
 */
public class CustomImageViewAware extends ImageViewAware {

    private OnSetImageBitmapCallBack onSetImageBitmapCallBack;

    public CustomImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public void setOnSetImageBitmapCallBack(OnSetImageBitmapCallBack onSetImageBitmapCallBack) {
        this.onSetImageBitmapCallBack = onSetImageBitmapCallBack;
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        super.setImageBitmapInto(bitmap, view);
        // With no callback set, the bitmap is set as usual and nothing else happens.
        if (onSetImageBitmapCallBack != null) {
            onSetImageBitmapCallBack.onSetImageBitmapCallBack();
        }
    }

    public interface OnSetImageBitmapCallBack {
        void onSetImageBitmapCallBack();
    }
}

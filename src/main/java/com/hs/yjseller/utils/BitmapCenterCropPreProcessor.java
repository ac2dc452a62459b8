package com.hs.yjseller.utils;

import android.graphics.Bitmap;

/** Scales to width and centre-crops to height (height -1 keeps the aspect ratio). */
public class BitmapCenterCropPreProcessor extends BitmapPreProcessor {

    public BitmapCenterCropPreProcessor(int width, int height) {
        super(width, height);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return bitmap == null ? null : crop(bitmap, 0.5f);
    }
}

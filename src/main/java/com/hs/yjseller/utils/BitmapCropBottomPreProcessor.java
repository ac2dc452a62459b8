package com.hs.yjseller.utils;

import android.graphics.Bitmap;

/** Scales to width and keeps the bottom part of height (height -1 keeps the whole image). */
public class BitmapCropBottomPreProcessor extends BitmapPreProcessor {

    public BitmapCropBottomPreProcessor(int width, int height) {
        super(width, height);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return bitmap == null ? null : crop(bitmap, 1f);
    }
}

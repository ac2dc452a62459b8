package com.hs.yjseller.utils;

import android.graphics.Bitmap;

/** Scales to cover width x height and keeps the right part of the width (vertically centred). */
public class BitmapCropRightPreProcessor extends BitmapPreProcessor {

    public BitmapCropRightPreProcessor(int width, int height) {
        super(width, height);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return bitmap == null ? null : crop(bitmap, 1f, 0.5f);
    }
}

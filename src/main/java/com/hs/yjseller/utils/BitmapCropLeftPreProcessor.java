package com.hs.yjseller.utils;

import android.graphics.Bitmap;

/** Scales to cover width x height and keeps the left part of the width (vertically centred). */
public class BitmapCropLeftPreProcessor extends BitmapPreProcessor {

    public BitmapCropLeftPreProcessor(int width, int height) {
        super(width, height);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return bitmap == null ? null : crop(bitmap, 0f, 0.5f);
    }
}

/*
 * Callback with one method taking a Bitmap, registered on CombinationImageView through
 * setDrawListener.
 */
package com.hs.yjseller.view;

import android.graphics.Bitmap;

public interface CombinationImageView$IDrawListener {
    void afterDraw(Bitmap bmp);
}

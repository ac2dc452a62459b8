package com.hs.yjseller.home;

import android.view.ScaleGestureDetector;

/**
 * Scale gestures on the main screen in debug mode; the sources attach no action to them.
 */
class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    ScaleGestureListener(VDNewMainActivity activity) {
    }
}

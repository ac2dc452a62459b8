/*
 * Drives the search box width animation of BuyerOrderSearchActivity, one frame at a time.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.ViewGroup;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Sets the search box width to the animated value.
 */
class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BuyerOrderSearchActivity activity;

    WidthUpdateListener(BuyerOrderSearchActivity activity) {
        this.activity = activity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = activity.contentEditTxt.getLayoutParams();
        // The animator must produce Integer values, or this cast throws ClassCastException.
        params.width = (Integer) animation.getAnimatedValue();
        // Setting the params back requests a new layout, so the new width is applied.
        activity.contentEditTxt.setLayoutParams(params);
    }
}

/*
 * Animator update callback that moves the search button by rewriting its right margin on each
 * frame.
 */
package com.hs.yjseller.ordermanager.buys;

import android.widget.LinearLayout;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Sets the search button's right margin to the animated value.
 */
class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BuyerOrderSearchActivity activity;

    MarginUpdateListener(BuyerOrderSearchActivity activity) {
        this.activity = activity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.searchTxtView.getLayoutParams();
        // The animator must produce Integer values, or this cast throws; the button's parent must
        // also give LinearLayout params for the cast above.
        params.rightMargin = (Integer) animation.getAnimatedValue();
        activity.searchTxtView.setLayoutParams(params);
    }
}

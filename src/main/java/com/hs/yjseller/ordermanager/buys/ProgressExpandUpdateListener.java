/*
 * Drives the expand of the refund progress details in BuyerRefundInfoDetailActivity, one frame at
 * a time.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.ViewGroup;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Sets the progress details' height to the animated value.
 */
class ProgressExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BuyerRefundInfoDetailActivity activity;

    ProgressExpandUpdateListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = activity.refundProgressReasonLinLay.getLayoutParams();
        // The animator must produce Integer values, or this cast throws ClassCastException.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params back requests a new layout, so the height takes effect.
        activity.refundProgressReasonLinLay.setLayoutParams(params);
    }
}

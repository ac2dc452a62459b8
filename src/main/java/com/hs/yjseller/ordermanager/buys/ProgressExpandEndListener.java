package com.hs.yjseller.ordermanager.buys;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Lets the progress toggle be tapped again once the animation has ended.
 */
class ProgressExpandEndListener extends AnimatorListenerAdapter {
    final BuyerRefundInfoDetailActivity activity;

    ProgressExpandEndListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}

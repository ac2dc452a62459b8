/*
 * Keeps ShopCarActivity.isAniming true from the start of the animation until its end, so the
 * activity can tell whether one is running; ShowTitleBarAnimatorListener sets the same flag.
 */
package com.hs.yjseller.shopmamager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HideTitleBarAnimatorListener extends AnimatorListenerAdapter {
    final ShopCarActivity activity;

    HideTitleBarAnimatorListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}

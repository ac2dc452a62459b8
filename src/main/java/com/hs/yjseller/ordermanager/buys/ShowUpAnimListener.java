/*
 * Listens to the slide-up animation of the pay panel in PayActivity.
 */
package com.hs.yjseller.ordermanager.buys;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the pay panel as animating while it slides up.
 */
class ShowUpAnimListener extends AnimatorListenerAdapter {
    final PayActivity activity;

    ShowUpAnimListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // isAniming is true from the start of the slide until onAnimationEnd clears it.
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}

/*
 * Listens to the slide-down animation of the pay panel in PayActivity.
 */
package com.hs.yjseller.ordermanager.buys;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once the pay panel has slid down, the page closes.
 */
class ShowDownAnimListener extends AnimatorListenerAdapter {
    final PayActivity activity;

    ShowDownAnimListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // isAniming stays true for the whole slide and is cleared only when it ends.
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
        // finish is called only after the slide has ended, so the whole exit motion is shown.
        activity.finish();
    }
}

/*
 * Clears the activity's isAniming flag when the title background's fade-out ends, so the activity
 * can start another fade.
 */
package com.hs.yjseller.shopmamager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Ends the title background fade-out: another fade may start.
 */
class TitleBgHideListener extends AnimatorListenerAdapter {
    final ShopDecorationActivity activity;

    TitleBgHideListener(ShopDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}

package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Hides the count tip once its fade-out ends; INVISIBLE keeps its space so the list does not shift.
 */
class HideTipAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final ShopManagerActivity activity;

    HideTipAnimatorListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.tipsTxtView.setVisibility(View.INVISIBLE);
    }
}

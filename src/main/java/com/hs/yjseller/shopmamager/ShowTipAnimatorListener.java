/*
 * Setting visibility at the start rather than the end means the tip already shows while the
 * animation runs; HideTipAnimatorListener undoes it at the end.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

/**
 * Makes the count tip visible as its fade-in starts.
 */
class ShowTipAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final ShopManagerActivity activity;

    ShowTipAnimatorListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }
}

/*
 * Makes the GoodsManagerActivity tip text view VISIBLE when the animation starts, so it is showing
 * for the whole animation.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class ShowTipAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final GoodsManagerActivity activity;

    ShowTipAnimListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }
}

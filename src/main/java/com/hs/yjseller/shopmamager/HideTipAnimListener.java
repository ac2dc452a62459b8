/*
 * When the animation ends, makes the GoodsManagerActivity's tip text view INVISIBLE rather than
 * GONE, so it stops showing but keeps its layout space.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class HideTipAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final GoodsManagerActivity activity;

    HideTipAnimListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.tipsTxtView.setVisibility(View.INVISIBLE);
    }
}

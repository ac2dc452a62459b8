/*
 * Makes the order panel visible when its show animation starts, so it is drawn while animating in;
 * the other callbacks do nothing, so it stays visible.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

class OrderLayoutShowAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener{

    final CustomerManagerActivity activity;

    OrderLayoutShowAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        activity.orderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}

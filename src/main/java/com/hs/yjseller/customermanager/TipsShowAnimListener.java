/*
 * Makes the detail screen's tips text visible when its show animation starts; extending
 * AnimatorListenerAdapter means the other callbacks need no override.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

class TipsShowAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter{

    final CustomerDetailActivity activity;

    TipsShowAnimListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the detail screen's tips text while an animation runs and sets it INVISIBLE when that
 * animation ends, so the tip appears only for the length of the animation.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

class TipsToggleAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter{

    final CustomerDetailActivity activity;

    TipsToggleAnimListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        activity.tipsTxtView.setVisibility(View.INVISIBLE);
    }
}

/*
 * Animator listener for the popup's show animation. At the start it makes the option layout and
 * its grey backdrop visible so the slide-in and fade-in can be seen; the other callbacks do
 * nothing.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * 显示弹出层动画
 */
class PopupShowAnimatorListener implements AnimatorListener {
    final StatisticsActionActivity activity;

    PopupShowAnimatorListener(StatisticsActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // This must run at the start, because after a hide the views are invisible and the
        // animation would play unseen.
        activity.popupLayout.setVisibility(View.VISIBLE);
        activity.popupLayoutGrey.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

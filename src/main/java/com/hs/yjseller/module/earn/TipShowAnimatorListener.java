/*
 * Animator listener for showing the fragment's tip text. At the start it makes the view VISIBLE so
 * the animation can be seen, undoing the GONE left by the hide listener; the other callbacks do
 * nothing.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * show tip 监听器
 */
class TipShowAnimatorListener implements AnimatorListener {
    final SalesIncomeFragment fragment;

    TipShowAnimatorListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        fragment.showTipTextView.setVisibility(View.VISIBLE);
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

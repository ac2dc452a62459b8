/*
 * Animator listener for hiding the fragment's tip text. Only the end callback acts, setting the
 * view GONE so it takes no layout space once the animation is over.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * hide tip 监听器
 */
class TipHideAnimatorListener implements AnimatorListener {
    final SalesIncomeFragment fragment;

    TipHideAnimatorListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Not done at the start, so the tip stays on screen while the hide animation plays.
        fragment.showTipTextView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

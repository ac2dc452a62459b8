/*
 * Sets the counter's isAniming flag when the animation starts and clears it when it ends;
 * visibility is not touched, unlike in HideCounterAnimatorListener.
 */
package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the counter as animating while it fades in.
 */
class ShowCounterAnimatorListener extends AnimatorListenerAdapter {
    final ListCounterView counterView;

    ShowCounterAnimatorListener(ListCounterView counterView) {
        this.counterView = counterView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        counterView.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // End also runs after a cancel, so the flag does not stay set when the fade-in is cut
        // short.
        counterView.isAniming = false;
    }
}

package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Marks the counter as animating while it fades out, and hides it at the end.
 */
class HideCounterAnimatorListener extends AnimatorListenerAdapter {
    final ListCounterView counterView;

    HideCounterAnimatorListener(ListCounterView counterView) {
        this.counterView = counterView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        counterView.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        counterView.isAniming = false;
        counterView.setVisibility(View.GONE);
    }
}

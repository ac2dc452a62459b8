package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** Once the top layout has slid away the screen closes. */
class DismissTopLayoutListener extends AnimatorListenerAdapter {
    final ISearchActivity activity;

    DismissTopLayoutListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.thisFinish();
    }
}

package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The channel dropdown hides once it has slid away (INVISIBLE, as the history one). */
class DismissChannelLayoutListener extends AnimatorListenerAdapter {
    final ISearchActivity activity;

    DismissChannelLayoutListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.channelLayout.setVisibility(View.INVISIBLE);
    }
}

/*
 * Attached to the show animation of the channel dropdown. Visibility is switched at the start, so
 * the slide-in can be seen.
 */
package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The channel dropdown shows as it starts sliding in. */
class ShowChannelLayoutListener extends AnimatorListenerAdapter {
    final ISearchActivity activity;

    ShowChannelLayoutListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.channelLayout.setVisibility(View.VISIBLE);
    }
}

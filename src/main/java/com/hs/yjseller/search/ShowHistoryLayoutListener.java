/*
 * Attached to the show animation of the history dropdown. Visibility is switched at the start, so
 * the slide-in can be seen.
 */
package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The history dropdown shows as it starts sliding in. */
class ShowHistoryLayoutListener extends AnimatorListenerAdapter {
    final ISearchActivity activity;

    ShowHistoryLayoutListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.historyLayout.setVisibility(View.VISIBLE);
    }
}

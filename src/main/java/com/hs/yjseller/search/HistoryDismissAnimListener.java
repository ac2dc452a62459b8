/*
 * Animator listener that hides the activity's history layout once the history list has finished
 * sliding up. Its other callbacks are empty, so a cancelled slide leaves the layout visible.
 */
package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class HistoryDismissAnimListener implements AnimatorListener {
    final ISearchActivity activity;

    HistoryDismissAnimListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // ISearchActivity's VISIBLE checks then fail for history, so the next back or backdrop tap
        // moves on to the top bar.
        activity.historyLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

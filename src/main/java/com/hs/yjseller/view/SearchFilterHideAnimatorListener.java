/*
 * Animator listener for hiding SearchFilterView. When the animation ends, it makes the view
 * invisible, forwards the end event to the optional endListener, then posts the view's runnable.
 */
package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SearchFilterHideAnimatorListener extends AnimatorListenerAdapter {
    final SearchFilterView searchFilterView;
    final AnimatorListenerAdapter endListener;

    SearchFilterHideAnimatorListener(SearchFilterView searchFilterView, AnimatorListenerAdapter endListener) {
        this.searchFilterView = searchFilterView;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        searchFilterView.setVisibility(View.INVISIBLE);
        if (endListener != null) endListener.onAnimationEnd(animation);
        // post runs the runnable on a later pass of the message loop, after this callback and
        // endListener have returned.
        searchFilterView.post(searchFilterView.runnable);
    }
}

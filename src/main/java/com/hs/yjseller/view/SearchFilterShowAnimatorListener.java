package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that makes SearchFilterView visible as its show animation starts, so the
 * animation is seen from its first frame.
 */
class SearchFilterShowAnimatorListener extends AnimatorListenerAdapter {
    final SearchFilterView searchFilterView;

    SearchFilterShowAnimatorListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        searchFilterView.setVisibility(View.VISIBLE);
    }
}

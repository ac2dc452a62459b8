/*
 * Animator listener that makes SearchFilterView's no-GPS tip invisible once its hide animation
 * ends; INVISIBLE keeps the tip's layout space.
 */
package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SearchFilterNoGpsTipHideListener extends AnimatorListenerAdapter {
    final SearchFilterView searchFilterView;

    SearchFilterNoGpsTipHideListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        searchFilterView.noGpsTipReLay.setVisibility(View.INVISIBLE);
    }
}

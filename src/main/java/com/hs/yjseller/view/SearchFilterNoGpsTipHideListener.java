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
        // INVISIBLE: the tip lies over the top of the panel (search_filter_view_layout), so hidden it takes no room.
        searchFilterView.noGpsTipReLay.setVisibility(View.INVISIBLE);
    }
}

package com.hs.yjseller.home;

import android.widget.AbsListView;

/**
 * Earn list scrolling moves the floating group header and shows the back-to-top button after
 * three pages.
 */
class EarnScrollListener implements AbsListView.OnScrollListener {
    final EarnFragment fragment;

    EarnScrollListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.layoutEarnHeadView(view, firstVisibleItem, visibleItemCount, totalItemCount);
        fragment.showBackToTopBtn(view);
    }
}

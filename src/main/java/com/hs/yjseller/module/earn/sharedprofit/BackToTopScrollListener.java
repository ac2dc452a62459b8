package com.hs.yjseller.module.earn.sharedprofit;

import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the list has been scrolled far enough.
 */
class BackToTopScrollListener implements AbsListView.OnScrollListener {
    final ShareProActivity activity;

    BackToTopScrollListener(ShareProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.showBackToTopBtn(view);
    }
}

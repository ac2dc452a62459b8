package com.hs.yjseller.customermanager;

import android.widget.AbsListView;

/**
 * Keeps the pinned menu bar in place while scrolling; the tip fades in while the list moves and
 * fades out a moment after it stops.
 */
class ScrollListener implements AbsListView.OnScrollListener {
    final CustomerDetailActivity activity;

    ScrollListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        view.removeCallbacks(activity.hiddenTipTxtViewAnimRunable);
        if (scrollState == SCROLL_STATE_IDLE) {
            view.postDelayed(activity.hiddenTipTxtViewAnimRunable, 1500);
        } else {
            activity.showTipTxtViewAnim();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.layoutTopMenuView();
    }
}

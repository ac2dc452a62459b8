package com.hs.yjseller.shopmamager;

import android.widget.AbsListView;

/**
 * Keeps the floating sort menu in place while scrolling, shows the count tip while the list
 * moves and hides it a moment after the list stops.
 */
class ScrollListener implements AbsListView.OnScrollListener {

    final ShopManagerActivity activity;

    ScrollListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.tipsTxtView.removeCallbacks(activity.hiddenTipTxtViewAnimRunable);
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.tipsTxtView.postDelayed(activity.hiddenTipTxtViewAnimRunable, 1500);
        } else {
            activity.showTipTxtViewAnim();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.layoutTopMenuView();
    }
}

package com.hs.yjseller.market;

import android.widget.AbsListView;

/**
 * Keeps the floating guide menu of the shop page in place while the goods list scrolls.
 */
class GoodsListScrollListener implements AbsListView.OnScrollListener {

    final BusinessShopActivity activity;

    GoodsListScrollListener(BusinessShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.layoutTopMenuView();
    }
}

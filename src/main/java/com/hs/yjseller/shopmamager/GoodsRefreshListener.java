package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the counts and the first page (and the category menu on the first load);
 * pulling up loads the next page.
 */
class GoodsRefreshListener implements OnRefreshListener2 {

    final GoodsManagerActivity activity;

    GoodsRefreshListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.isPullDownToRefresh = true;
        activity.pageNum = 1;
        if (activity.isIniting) {
            activity.isIniting = false;
            activity.requestCategory();
        }
        activity.requestCount();
        activity.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.isPullDownToRefresh = false;
        activity.requestProduct();
    }
}

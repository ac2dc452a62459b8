/*
 * Pages the goods list through pull-to-refresh. Pulling down restarts at page 1, clears the loaded
 * items and requests both categories and products. Pulling up increments pageNum and requests only
 * products.
 */
package com.hs.yjseller.shopmamager.shopcar;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class GoodLibRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {

    final GoodLibFragment fragment;

    GoodLibRefreshListener(GoodLibFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        fragment.pageNum = 1;
        // A null list is skipped, so page 1 is requested with either an empty list or none at all.
        if (fragment.list != null) {
            fragment.list.clear();
        }
        fragment.requestCategory();
        fragment.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        fragment.pageNum++;
        fragment.requestProduct();
    }

}

/*
 * Sets ShopManagerActivity's isPullDownToRefresh and, on a pull down, resets pageNum to 1 before
 * any request starts; a pull down then requests categories, counts and products in that order, and
 * a pull up requests only products.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the categories, the counts and the first page; pulling up loads the next page.
 */
class PullRefreshListenerImpl implements OnRefreshListener2 {

    final ShopManagerActivity activity;

    PullRefreshListenerImpl(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.isPullDownToRefresh = true;
        activity.pageNum = 1;
        activity.requestCategory();
        activity.requestCount();
        activity.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNum is not changed here; it keeps whatever value it already holds.
        activity.isPullDownToRefresh = false;
        activity.requestProduct();
    }
}

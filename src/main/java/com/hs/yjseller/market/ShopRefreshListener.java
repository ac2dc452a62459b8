/*
 * Connects the shop list's pull-to-refresh gestures to the shop activity, setting its shared
 * paging fields before requesting data.
 */
package com.hs.yjseller.market;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class ShopRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BusinessShopActivity activity;

    ShopRefreshListener(BusinessShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down sets the flag and restarts paging at page 1 before any request, and also
        // reloads the shop details.
        this.activity.isPullDownToRefresh = true;
        this.activity.pageNum = 1;
        this.activity.requestShopProduct();
        this.activity.reuqestShopDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up keeps the current pageNum and requests products only; this listener never
        // advances pageNum itself.
        this.activity.isPullDownToRefresh = false;
        this.activity.requestShopProduct();
    }
}

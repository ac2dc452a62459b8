package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the shop's goods from the first page; pulling up loads the next page.
 */
class GoodsRefreshListener implements OnRefreshListener2 {
    final ShopHomeActivity activity;

    GoodsRefreshListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.pageNum = 1;
        activity.requestGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.requestGoods();
    }
}

/*
 * Pulling down reloads the batch list from page 1. Pulling up requests again with pageNum left as
 * it is.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class BatchGoodsRefreshListener implements OnRefreshListener2 {
    final GoodsBatchManageActivity activity;

    BatchGoodsRefreshListener(GoodsBatchManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The flag is set before requestProduct so that the request knows which pull started it.
        activity.isPullDownToRefresh = true;
        activity.pageNum = 1;
        activity.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.isPullDownToRefresh = false;
        activity.requestProduct();
    }
}

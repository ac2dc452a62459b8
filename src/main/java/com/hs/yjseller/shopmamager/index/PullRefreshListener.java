package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the goods from the first page; pulling up loads the next page.
 */
class PullRefreshListener implements OnRefreshListener2 {
    final ShopDistribBuyFragment fragment;

    PullRefreshListener(ShopDistribBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.pageNum = 1;
        fragment.requestGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.requestGoods();
    }
}

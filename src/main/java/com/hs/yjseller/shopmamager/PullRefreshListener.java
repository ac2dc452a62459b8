/*
 * Sets the fragment's isPullDownToRefresh flag and, on a pull down, resets pageNum to 1 before
 * calling requestProduct, so the request starts with that state in place.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

/**
 * Pulling down reloads the first page of cloud goods; pulling up loads the next page.
 */
class PullRefreshListener implements OnRefreshListener2 {
    final CloudGoodsFragment fragment;

    PullRefreshListener(CloudGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.isPullDownToRefresh = true;
        fragment.pageNum = 1;
        fragment.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull up leaves pageNum as it is; whatever page it holds is requested next.
        fragment.isPullDownToRefresh = false;
        fragment.requestProduct();
    }
}

/*
 * Pull-to-refresh callbacks for the search list; both call searchDtaRequest, which uses the
 * fragment's pageNum.
 */
package com.hs.yjseller.ordermanager.buys;

import android.widget.ListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * A pull-down searches again from page 1; a pull-up asks for the next page.
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BuyerOrderSearchFragment fragment;

    OrderRefreshListener(BuyerOrderSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting pageNum to 1 first makes the request start over, while a pull-up leaves
        // pageNum as the fragment last set it.
        fragment.pageNum = 1;
        fragment.searchDtaRequest();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.searchDtaRequest();
    }
}

package com.hs.yjseller.customermanager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the customer and its first page of orders; pull-up loads the next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CustomerDetailActivity activity;

    RefreshListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page_num = 1;
        activity.requestUserTotalSum();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.page_num++;
        activity.requestOrderList();
    }
}

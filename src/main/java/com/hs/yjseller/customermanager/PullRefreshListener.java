/*
 * Connects the two pull gestures of the customer list to CustomerManagerActivity. Pulling down
 * calls refresh, which reloads the list, and pulling up calls loadMore, which fetches further
 * rows.
 */
package com.hs.yjseller.customermanager;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2 {

    final CustomerManagerActivity activity;

    PullRefreshListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadMore();
    }
}

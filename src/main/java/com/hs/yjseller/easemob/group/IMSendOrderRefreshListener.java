/*
 * Handles a pull-down on the order list by setting the shared page counter back to the first page
 * and asking the activity to fetch the orders again.
 */
package com.hs.yjseller.easemob.group;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pulling down reloads the orders from the first page. */
class IMSendOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final IMSendOrderActivity activity;

    IMSendOrderRefreshListener(IMSendOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNum = 1;
        activity.requestOrderList();
    }
}

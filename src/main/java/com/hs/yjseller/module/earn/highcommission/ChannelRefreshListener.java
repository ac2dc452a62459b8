/*
 * Handles pulls on the channel list. A header pull restarts paging at page 1, clears the products
 * and the adapter's local cache, then reloads; a footer pull only marks loading as finished.
 */
package com.hs.yjseller.module.earn.highcommission;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class ChannelRefreshListener implements ExRecyclerView.OnRefreshListener {
    final ChannelActivity activity;

    ChannelRefreshListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderRefresh() {
        activity.pageNum = 1;
        activity.productList.clear();
        activity.adapter.clearLocalMapCache();
        activity.requestGoods();
    }

    @Override
    public void onFooterRefresh() {
        activity.recyclerView.onLoadNoMoreComplete();
    }
}

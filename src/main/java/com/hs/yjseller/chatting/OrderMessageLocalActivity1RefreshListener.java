/*
 * Forwards the local order message list's two pull gestures to the activity; any paging state and
 * loading live in the activity, and this listener keeps none.
 */
package com.hs.yjseller.chatting;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page, pull-up loads the next one.
 */
class OrderMessageLocalActivity1RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final OrderMessageLocalActivity1 activity;

    OrderMessageLocalActivity1RefreshListener(OrderMessageLocalActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.load_more();
    }
}

package com.hs.yjseller.module.menghead.activity;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page of members, pull-up loads the next one.
 */
class MembersRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyMembersActivity activity;

    MembersRefreshListener(MyMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.pullRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadMore();
    }
}

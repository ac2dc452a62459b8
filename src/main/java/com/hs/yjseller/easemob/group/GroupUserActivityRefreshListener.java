package com.hs.yjseller.easemob.group;

import android.widget.ListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pulling up at the end of the members loads the next page.
 */
class GroupUserActivityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GroupUserActivity activity;

    GroupUserActivityRefreshListener(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestGroupUser();
    }
}

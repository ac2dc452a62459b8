package com.hs.yjseller.easemob;

import android.widget.ListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pulling up at the end of the groups loads the next page.
 */
class GroupListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GroupListActivity activity;

    GroupListRefreshListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestAllGroupList();
    }
}

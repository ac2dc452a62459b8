package com.hs.yjseller.module.fightgroup.activity;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the users from page 1; pull-up loads the next page, or just ends the refresh
 * once the last page has come.
 */
class UserListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final GBUserListActivity activity;

    UserListRefreshListener(GBUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isLastPage = false;
        activity.getPersons(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.isLastPage) {
            refreshView.postDelayed(new Runnable() {
                public void run() {
                    activity.list_user.onRefreshComplete();
                }
            }, 100);
        } else {
            activity.getPersons(false);
        }
    }
}

/*
 * Pull-to-refresh listener for the friend search list that reloads only when the activity's
 * mSearchType is 2. Pulling down calls dataRequest(true) and pulling up calls dataRequest(false).
 */
package com.hs.yjseller.easemob.group;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;

class FriendSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final FriendSearchActivity activity;

    FriendSearchRefreshListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For any other mSearchType value, both gestures return without making a request.
        if (activity.mSearchType == 2) {
            activity.dataRequest(true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.mSearchType == 2) {
            activity.dataRequest(false);
        }
    }
}

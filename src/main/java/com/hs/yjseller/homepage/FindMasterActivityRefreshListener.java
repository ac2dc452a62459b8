/*
 * Maps the pull-to-refresh gestures on FindMasterActivity's list onto its dataRequest call.
 * Pulling down passes true and pulling up passes false.
 */
package com.hs.yjseller.homepage;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class FindMasterActivityRefreshListener implements com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
    final FindMasterActivity activity;

    FindMasterActivityRefreshListener(FindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // What the flag changes lies in dataRequest; this class only picks the flag by gesture
        // direction.
        activity.dataRequest(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.dataRequest(false);
    }
}

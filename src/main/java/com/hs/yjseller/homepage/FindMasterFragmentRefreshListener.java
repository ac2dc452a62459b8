/*
 * Maps the pull-to-refresh gestures on FindMasterFragment's list onto its dataRequest call.
 * Pulling down passes true and pulling up passes false.
 */
package com.hs.yjseller.homepage;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class FindMasterFragmentRefreshListener implements com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
    final FindMasterFragment fragment;

    FindMasterFragmentRefreshListener(FindMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The meaning of the flag lies in dataRequest; only the gesture direction picks it here.
        fragment.dataRequest(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.dataRequest(false);
    }
}

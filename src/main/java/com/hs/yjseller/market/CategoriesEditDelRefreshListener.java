/*
 * Pull-to-refresh callback for a list view that reacts only to pulling up, by asking the held
 * activity to requestGoodsDel.
 */
package com.hs.yjseller.market;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class CategoriesEditDelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CategoriesEditActivity activity;
    CategoriesEditDelRefreshListener(CategoriesEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, so a pull-down gesture on this list starts no request.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Each pull-up issues a new delete-list request.
        activity.requestGoodsDel();
    }
}

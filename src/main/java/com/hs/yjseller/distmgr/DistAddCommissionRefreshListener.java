/*
 * Connects DistAddCommissionActivity's pull-to-refresh list to its goods request, reading and
 * resetting the activity's page fields directly.
 */
package com.hs.yjseller.distmgr;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down starts over from page 1; pull-up asks for the page refreshUI moved mPageNum to.
 */
class DistAddCommissionRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final DistAddCommissionActivity activity;

    DistAddCommissionRefreshListener(DistAddCommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The page and the list are reset before the request, so the reply for page 1 fills an
        // empty list instead of landing after the old rows.
        activity.mPageNum = 1;
        if (activity.mList != null) {
            activity.mList.clear();
        }
        activity.getNoCommissionGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.getNoCommissionGoods();
    }
}

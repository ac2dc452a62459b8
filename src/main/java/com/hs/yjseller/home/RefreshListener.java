package com.hs.yjseller.home;

import android.widget.ListView;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down on the earn page: reloads the lists and the notice, and for a signed-in user the shop,
 * the finance figures and today's earnings.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final EarnFragment fragment;

    RefreshListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.isPullingFromStart = true;
        fragment.requestHomePageDetail();
        fragment.requestNoticeViewData();
        if (GlobalHolder.getHolder().hasSignIn()) {
            fragment.requestShopDetail();
            fragment.requestFinanceIndex();
            fragment.requestTodayEarnData();
        }
    }
}

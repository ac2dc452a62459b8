package com.hs.yjseller.home;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Pull-down on the earn page (reloads the lists and the notice, and for a signed-in user the
 * shop, the finance figures and today's earnings) or on the message page (reloads the messages
 * and the banner).
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    final EarnFragment fragment;
    final MessageFragment messageFragment;

    RefreshListener(EarnFragment fragment) {
        this.fragment = fragment;
        this.messageFragment = null;
    }

    RefreshListener(MessageFragment fragment) {
        this.fragment = null;
        this.messageFragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (messageFragment != null) {
            messageFragment.requestLocalMessageList();
            messageFragment.requestBannerData();
            return;
        }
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

/*
 * Pull-to-refresh listener for a ListView that sends each pull-down to requestData on the
 * FxFdInviteListActivity it was constructed with; a pull-up is received but does nothing.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class InviteListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FxFdInviteListActivity inviteListActivity;

    InviteListRefreshListener(FxFdInviteListActivity inviteListActivity) {
        this.inviteListActivity = inviteListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        inviteListActivity.requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}

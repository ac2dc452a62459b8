/*
 * ScrollView counterpart of the list listener: each pull-down calls requestData on the
 * FxFdInviteListActivity given to the constructor, and pull-up is left empty, so only pull-down
 * triggers a reload through it.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.widget.ScrollView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class InviteScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final FxFdInviteListActivity inviteListActivity;

    InviteScrollRefreshListener(FxFdInviteListActivity inviteListActivity) {
        this.inviteListActivity = inviteListActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        inviteListActivity.requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}

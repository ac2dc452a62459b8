package com.hs.yjseller.chatting;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Older notices sit above newer ones: pull-down fetches the next (older) page, from the server when
 * online and from the local table otherwise; pull-up reloads from page 1.
 */
class NewMessageActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final NewMessageActivity activity;

    NewMessageActivityRefreshListener(NewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page++;
        if (activity.isNetWorking) {
            activity.requestData();
        } else {
            activity.getNewMessageContent();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.bottomRefresh();
    }
}

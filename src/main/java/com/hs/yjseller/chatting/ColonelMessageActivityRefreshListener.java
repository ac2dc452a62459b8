package com.hs.yjseller.chatting;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/**
 * Older messages are stacked on top: pull-down fetches the next page once the list holds more than
 * three rows, otherwise it reloads page 1. Pull-up always reloads.
 */
class ColonelMessageActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ColonelMessageActivity activity;

    ColonelMessageActivityRefreshListener(ColonelMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (activity.list.size() > 3) {
            activity.load_more();
        } else {
            activity.refresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.refresh();
    }
}

/*
 * Turns the two pull gestures of a cash message list into page loads on CashMessageActivityV2.
 */
package com.hs.yjseller.chatting;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class CashMessageRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    private CashMessageActivityV2 activity;

    CashMessageRefreshListener(CashMessageActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With 4 or more rows a pull-down asks for more; with 3 or fewer it reloads from the
        // start.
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

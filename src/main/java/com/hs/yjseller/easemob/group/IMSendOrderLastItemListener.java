package com.hs.yjseller.easemob.group;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Reaching the end of the list loads the next page while more may exist. */
class IMSendOrderLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final IMSendOrderActivity activity;

    IMSendOrderLastItemListener(IMSendOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.isComponentMore) {
            activity.requestOrderList();
        }
    }
}

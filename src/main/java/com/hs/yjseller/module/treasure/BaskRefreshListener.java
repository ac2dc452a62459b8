/*
 * Pages the bask list from pull gestures on its ListView. Pull-down resets the activity's pageNum
 * to 1 and pull-up advances it by one. Each change is made before requestData is called.
 */
package com.hs.yjseller.module.treasure;

import android.widget.ListView;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class BaskRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaskActivity activity;

    BaskRefreshListener(BaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNum = 1;
        activity.requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNum++;
        activity.requestData();
    }
}

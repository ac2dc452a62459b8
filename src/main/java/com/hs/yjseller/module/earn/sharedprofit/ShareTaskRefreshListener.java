/*
 * Pull-to-refresh listener for the share task list. Pulling down resets the activity's pageNum to
 * 1, and pulling up advances it. Both then request tasks for the current taskStatusIndex.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class ShareTaskRefreshListener implements com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
    ShareTaskRefreshListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        this.activity.pageNum = 1;
        this.activity.requestTask(this.activity.taskStatusIndex);
    }

    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Incrementing before the request means that from page 1, the next load asks for page 2.
        ++this.activity.pageNum;
        this.activity.requestTask(this.activity.taskStatusIndex);
    }

    final ShareTaskListActivity activity;
}

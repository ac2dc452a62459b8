/*
 * Connects the goods list's pull-to-refresh gestures to the selection activity's requestProduct,
 * which works from the shared pageNum field.
 */
package com.hs.yjseller.shopmamager.house;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pull-down reloads the shop's goods from page 1, pull-up loads the next page. */
class SelectGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
    final SelectGoodsNeedMoveActivity_3_0 activity;

    SelectGoodsRefreshListener(SelectGoodsNeedMoveActivity_3_0 activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Resetting pageNum before the request makes it fetch the first page; pull-up sends the
        // request with pageNum left as it is.
        activity.pageNum = 1;
        activity.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        activity.requestProduct();
    }
}

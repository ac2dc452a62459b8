/*
 * Drives the product picker's paging. Both pull directions call requestProduct, and only the
 * downward pull resets page_num first.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pulling down reloads the products from the first page; pulling up loads the next page. */
class SelectProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
    final SingleChatSelecteProductActivity activity;

    SelectProductRefreshListener(SingleChatSelecteProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        // Resetting to 1 makes the next request fetch the first page, while a pull up keeps
        // page_num as the activity left it after the last load.
        activity.page_num = 1;
        activity.requestProduct();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        activity.requestProduct();
    }
}

package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Near the end of the group goods list the next page is asked for, until the last page has come. */
class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final GBGoodsListActivity activity;

    LoadMoreListener(GBGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.currentPage <= activity.totalSize) {
            activity.getData(false);
        }
    }
}

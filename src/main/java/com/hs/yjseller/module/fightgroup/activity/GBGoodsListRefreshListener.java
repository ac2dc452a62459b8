package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.view.PinnedSectionListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Pulling the group goods list down reloads it from the first page, banner first. */
class GBGoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener<PinnedSectionListView> {
    final GBGoodsListActivity activity;

    GBGoodsListRefreshListener(GBGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
        activity.getData(true);
    }
}

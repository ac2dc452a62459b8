package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

/**
 * Pulling the header reloads from page 1; pulling the footer loads the next page.
 */
class CouponGoodsRefreshListener implements ExRecyclerView.OnRefreshListener {
    final CouponGoodsListActivity activity;

    CouponGoodsRefreshListener(CouponGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderRefresh() {
        activity.currentPage = 1;
        activity.infos.clear();
        activity.requestCouponGoodsListInfo();
    }

    @Override
    public void onFooterRefresh() {
        activity.requestCouponGoodsListInfo();
    }
}

package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

/**
 * Requests the next page while pages remain; after the last one it shows that there is no more.
 */
class CouponGoodsLoadMoreListener implements ExRecyclerView.OnLastItemVisibleListener {
    final CouponGoodsListActivity activity;

    CouponGoodsLoadMoreListener(CouponGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.currentPage <= activity.totalPage) {
            activity.requestCouponGoodsListInfo();
        } else {
            activity.couponRecyclerView.onLoadNoMoreComplete();
        }
    }
}

package com.hs.yjseller.home.popmanager.dialog;

import android.widget.AbsListView;

/**
 * When the coupon list comes to rest on its last row (the "more" footer), the reminder's handler
 * shows the rest of the coupons.
 */
class CouponScrollListener implements AbsListView.OnScrollListener {
    final RemindCouponDialog dialog;

    CouponScrollListener(RemindCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && dialog.no_use_coupon.getFooterViewsCount() > 0 && RemindCouponDialog.lastItem >= view.getCount() - 1) {
            dialog.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        RemindCouponDialog.lastItem = firstVisibleItem + visibleItemCount - 1;
    }
}

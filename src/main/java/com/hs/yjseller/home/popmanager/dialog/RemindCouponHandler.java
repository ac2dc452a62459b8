package com.hs.yjseller.home.popmanager.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.CouponItemAdapter;

/**
 * Scrolled to the "more" footer: the list shows all the coupons of the reminder and the footer
 * goes.
 */
class RemindCouponHandler extends Handler {
    final RemindCouponDialog dialog;

    RemindCouponHandler(RemindCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (RemindCouponDialog.mCouponItemResp == null || !(dialog.no_use_coupon.getAdapter() instanceof HeaderViewListAdapter)) {
            return;
        }
        CouponItemAdapter adapter = (CouponItemAdapter) ((HeaderViewListAdapter) dialog.no_use_coupon.getAdapter()).getWrappedAdapter();
        dialog.no_use_coupon.removeFooterView(RemindCouponDialog.moreView);
        adapter.setList(RemindCouponDialog.mCouponItemResp.getCoupons());
        adapter.notifyDataSetChanged();
    }
}

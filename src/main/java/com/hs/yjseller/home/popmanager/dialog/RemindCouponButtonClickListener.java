package com.hs.yjseller.home.popmanager.dialog;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;

/**
 * The button of the coupon reminder opens the user's coupons and closes the reminder.
 */
class RemindCouponButtonClickListener implements View.OnClickListener {
    final RemindCouponDialog dialog;

    RemindCouponButtonClickListener(RemindCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog, CouponsManagerActivity_.class));
        dialog.finish();
        dialog.overridePendingTransition(0, 0);
    }
}

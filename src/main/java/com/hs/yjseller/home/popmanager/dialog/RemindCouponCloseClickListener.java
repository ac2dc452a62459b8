package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

/**
 * The close button of the coupon reminder closes it without an exit animation.
 */
class RemindCouponCloseClickListener implements View.OnClickListener {
    final RemindCouponDialog dialog;

    RemindCouponCloseClickListener(RemindCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
        dialog.overridePendingTransition(0, 0);
    }
}

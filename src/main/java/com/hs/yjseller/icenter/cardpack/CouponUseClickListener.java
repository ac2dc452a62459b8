package com.hs.yjseller.icenter.cardpack;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;

/**
 * "Use now" on a fixed-fund coupon: goes to the shopping home and closes the detail page.
 */
class CouponUseClickListener implements View.OnClickListener {

    final CouponDetailActivity activity;

    CouponUseClickListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VkerApplication.getApplication().goToMainActivityShopping();
        activity.finish();
    }
}

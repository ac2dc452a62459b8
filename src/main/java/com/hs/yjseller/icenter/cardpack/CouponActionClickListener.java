/*
 * Click handler for the coupon detail screen. It takes the segue of the coupon's action and passes
 * it to a WebViewNativeMethodController, which picks the app page to show.
 */
package com.hs.yjseller.icenter.cardpack;

import android.view.View;

import com.hs.yjseller.entities.CouponDetail;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Opens the page the coupon's server action points to.
 */
class CouponActionClickListener implements View.OnClickListener {

    final CouponDetailActivity activity;
    final CouponDetail coupon;

    CouponActionClickListener(CouponDetailActivity activity, CouponDetail coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // A new controller is built on each click, using the detail screen as its context.
        // coupon.getAction() is used directly, so this listener only suits coupons that carry an
        // action.
        new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(coupon.getAction().getSegue());
    }
}

/*
 * Opens the in-app page from the first image's segue when the two-coupon row is tapped, using a
 * new WebViewNativeMethodController built on the view holder's context.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class CouponTwoSegueClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final CouponTwoViewHolderSingleLine viewHolder;

    CouponTwoSegueClickListener(CouponTwoViewHolderSingleLine couponTwoViewHolderSingleLine, ComponentInfo componentInfo) {
        this.viewHolder = couponTwoViewHolderSingleLine;
        this.info = componentInfo;
    }

    @Override
    public void onClick(View v) {
        // Reads getImages().get(0), so the component must carry at least one image.
        new WebViewNativeMethodController(this.viewHolder.context, null).segueAppSpecifiedPages(this.info.getImages().get(0).getSegue());
    }
}

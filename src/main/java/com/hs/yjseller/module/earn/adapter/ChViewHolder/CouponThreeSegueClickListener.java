/*
 * Opens the in-app page described by the segue of one image in a three-coupon row when that image
 * is tapped; picClickModel selects the image.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class CouponThreeSegueClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final int picClickModel;
    final CouponThreeViewHolderSingleLine viewHolder;

    CouponThreeSegueClickListener(CouponThreeViewHolderSingleLine couponThreeViewHolderSingleLine, ComponentInfo componentInfo, int i) {
        this.viewHolder = couponThreeViewHolderSingleLine;
        this.info = componentInfo;
        this.picClickModel = i;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new WebViewNativeMethodController from the view holder's context, with
        // null as its second argument, and that controller performs the navigation.
        new WebViewNativeMethodController(this.viewHolder.context, null).segueAppSpecifiedPages(this.info.getImages().get(this.picClickModel).getSegue());
    }
}

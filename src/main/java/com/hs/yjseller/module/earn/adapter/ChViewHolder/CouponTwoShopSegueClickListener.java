/*
 * Handles the enter-shop tap for a two-coupon row, always using the first image. From its second
 * button picture it takes the shop id and aid for a statistics event, then navigates to that
 * button's segue.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class CouponTwoShopSegueClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final CouponTwoViewHolderSingleLine viewHolder;

    CouponTwoShopSegueClickListener(CouponTwoViewHolderSingleLine couponTwoViewHolderSingleLine, ComponentInfo componentInfo) {
        this.viewHolder = couponTwoViewHolderSingleLine;
        this.info = componentInfo;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the button list has two or more entries and entry 1, its segue
        // and the inner segue are all non-null. The statistics call and the navigation run
        // together or not at all.
        if (!(this.info.getImages().get(0).getButtonPicList() == null || this.info.getImages().get(0).getButtonPicList().size() <= 1 || this.info.getImages().get(0).getButtonPicList().get(1) == null || (this.info.getImages().get(0)).getButtonPicList().get(1).getSegue() == null || (this.info.getImages().get(0)).getButtonPicList().get(1).getSegue().getSegue() == null)) {
            this.viewHolder.enterShopStatistics(this.info.getImages().get(0).getCouponActivityId(), this.info.getImages().get(0).getButtonPicList().get(1).getSegue().getSegue().getShop_id(), this.info.getImages().get(0).getButtonPicList().get(1).getSegue().getSegue().getAid(), this.info.getComponentId(), this.info.getDescript());
            new WebViewNativeMethodController(this.viewHolder.context, null).segueAppSpecifiedPages(this.info.getImages().get(0).getButtonPicList().get(1).getSegue());
        }
    }
}

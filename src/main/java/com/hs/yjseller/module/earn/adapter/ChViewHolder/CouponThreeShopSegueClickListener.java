/*
 * Handles the enter-shop tap for one coupon of a three-coupon row. It reads the second button
 * picture (index 1) of the image chosen by picClickModel. It records an enter-shop statistics
 * event with that button's shop id and aid, then navigates to that button's segue.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class CouponThreeShopSegueClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final int picClickModel;
    final CouponThreeViewHolderSingleLine viewHolder;

    CouponThreeShopSegueClickListener(CouponThreeViewHolderSingleLine couponThreeViewHolderSingleLine, ComponentInfo componentInfo, int i) {
        this.viewHolder = couponThreeViewHolderSingleLine;
        this.info = componentInfo;
        this.picClickModel = i;
    }

    @Override
    public void onClick(View v) {
        // The button list must exist with at least two entries, and entry 1, its segue and that
        // segue's inner segue must all be non-null. Otherwise the tap does nothing and no
        // statistics are sent; a one-entry list, for example, fails size() <= 1.
        if (!(this.info.getImages().get(this.picClickModel).getButtonPicList() == null || this.info.getImages().get(this.picClickModel).getButtonPicList().size() <= 1 || this.info.getImages().get(this.picClickModel).getButtonPicList().get(1) == null || (this.info.getImages().get(this.picClickModel)).getButtonPicList().get(1).getSegue() == null || (this.info.getImages().get(this.picClickModel)).getButtonPicList().get(1).getSegue().getSegue() == null)) {
            this.viewHolder.enterShopStatistics(this.info.getImages().get(this.picClickModel).getCouponActivityId(), this.info.getImages().get(this.picClickModel).getButtonPicList().get(1).getSegue().getSegue().getShop_id(), this.info.getImages().get(this.picClickModel).getButtonPicList().get(1).getSegue().getSegue().getAid(), this.info.getComponentId(), this.info.getDescript());
            new WebViewNativeMethodController(this.viewHolder.context, null).segueAppSpecifiedPages(this.info.getImages().get(this.picClickModel).getButtonPicList().get(1).getSegue());
        }
    }
}

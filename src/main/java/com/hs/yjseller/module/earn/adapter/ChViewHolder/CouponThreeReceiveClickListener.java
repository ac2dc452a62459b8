/*
 * Handles a tap on the receive button of one coupon in a three-coupon row, where picClickModel
 * picks which image of the component is used. It records a statistics event with that image's
 * coupon activity id, then asks the view holder to receive the coupon as a shop coupon.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.ComponentType;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;

class CouponThreeReceiveClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final int picClickModel;
    /**
     * Row position handed to couponReceiveClick; picClickModel, by contrast, must be a valid index
     * into getImages().
     */
    final int postion;
    final CouponThreeViewHolderSingleLine viewHolder;

    CouponThreeReceiveClickListener(CouponThreeViewHolderSingleLine couponThreeViewHolderSingleLine, ComponentInfo componentInfo, int i, int i2) {
        this.viewHolder = couponThreeViewHolderSingleLine;
        this.info = componentInfo;
        this.picClickModel = i;
        this.postion = i2;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.couponReceiveStatistics(this.info.getImages().get(this.picClickModel).getCouponActivityId(), this.info.getComponentId(), this.info.getDescript());
        this.viewHolder.couponReceiveClick(this.postion, this.info.getImages().get(this.picClickModel).getDescript(), this.info.getImages().get(this.picClickModel).getCouponActivityId(), ComponentType.COUPON_SHOP);
    }
}

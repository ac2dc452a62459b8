/*
 * Handles the receive-button tap in a two-coupon row, reading only the first image. It records a
 * statistics event with that image's coupon activity id, then asks the view holder to receive the
 * coupon as a shop coupon.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.ComponentType;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;

class CouponTwoReceiveClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final int position;
    final CouponTwoViewHolderSingleLine viewHolder;

    CouponTwoReceiveClickListener(CouponTwoViewHolderSingleLine couponTwoViewHolderSingleLine, ComponentInfo componentInfo, int i) {
        this.viewHolder = couponTwoViewHolderSingleLine;
        this.info = componentInfo;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.couponReceiveStatistics(this.info.getImages().get(0).getCouponActivityId(), this.info.getComponentId(), this.info.getDescript());
        // The statistics event is recorded before this call, so it is logged before the receive
        // action starts.
        this.viewHolder.couponReceiveClick(this.position, this.info.getImages().get(0).getDescript(), this.info.getImages().get(0).getCouponActivityId(), ComponentType.COUPON_SHOP);
    }
}

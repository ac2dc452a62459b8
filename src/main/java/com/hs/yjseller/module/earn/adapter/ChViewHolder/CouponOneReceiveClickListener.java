/*
 * Handles a tap on a one-coupon row's receive button, using only the first image's data. It
 * records a statistics event, then asks the view holder to receive the coupon as a platform
 * coupon.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.ComponentType;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;

class CouponOneReceiveClickListener implements View.OnClickListener {
    final ComponentInfo info;
    final int position;
    final int status;
    final CouponOneViewHolderSingleLine viewHolder;

    CouponOneReceiveClickListener(CouponOneViewHolderSingleLine couponOneViewHolderSingleLine, ComponentInfo componentInfo, int i, int i2) {
        this.viewHolder = couponOneViewHolderSingleLine;
        this.info = componentInfo;
        this.position = i;
        this.status = i2;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.couponReceiveStatistics(this.info.getImages().get(0).getCouponChannelId(), this.info.getComponentId(), this.info.getDescript());
        // The status passed on is read from the button picture at index status, so status must be
        // a valid index into that list.
        this.viewHolder.couponReceiveClick(this.position, this.info.getImages().get(0).getButtonPicList().get(this.status).getStatus(), this.info.getImages().get(0).getCouponChannelId(), ComponentType.COUPON_PLATFORM);
    }
}

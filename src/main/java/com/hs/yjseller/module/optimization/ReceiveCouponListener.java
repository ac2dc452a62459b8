package com.hs.yjseller.module.optimization;

import com.hs.yjseller.entities.CouponIndex;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponViewHolderSingleLine$OnReceiveCouponListener;

class ReceiveCouponListener implements CouponViewHolderSingleLine$OnReceiveCouponListener {
    final ComponentFragment fragment;

    ReceiveCouponListener(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveCouponClick(int position, int posSector, String couponId, int status) {
        // status is the coupon type (platform or shop); the receive response finds the clicked
        // coupon again by type and pid.
        CouponIndex couponIndex = new CouponIndex();
        couponIndex.setIndex(position);
        couponIndex.setSubIndex(posSector);
        couponIndex.setPid(couponId);
        couponIndex.setType(status);
        fragment.couponClickMaps.get(status).put(couponId, couponIndex);
        fragment.receiveCoupon(couponId, status);
    }
}

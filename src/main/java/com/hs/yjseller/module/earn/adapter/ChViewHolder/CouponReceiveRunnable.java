/*
 * Runnable that forwards a coupon receive click to the view holder's receiveCouponListener, but
 * only for shop coupons or for platform coupons whose status is "2".
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.module.optimization.entity.ComponentType;
import com.hs.yjseller.utils.Util;

class CouponReceiveRunnable implements Runnable {
    final String couponChannel;
    final int position;
    final String status;
    final int type;
    final CouponViewHolderSingleLine viewHolder;

    CouponReceiveRunnable(CouponViewHolderSingleLine couponViewHolderSingleLine, String str, int i, int i2, String str2) {
        this.viewHolder = couponViewHolderSingleLine;
        this.status = str;
        this.type = i;
        this.position = i2;
        this.couponChannel = str2;
    }

    @Override
    public void run() {
        // Returns unless type is COUPON_SHOP, or status is "2" and type is COUPON_PLATFORM. For
        // example, a platform coupon with status "1" stops here, while a shop coupon with any
        // status goes on.
        if ((Util.isEmpty(this.status) || !"2".equals(this.status) || this.type != ComponentType.COUPON_PLATFORM.intValue()) && this.type != ComponentType.COUPON_SHOP.intValue()) {
            return;
        }
        this.viewHolder.receiveCouponListener.onReceiveCouponClick(this.position, 0, this.couponChannel, this.type);
    }
}

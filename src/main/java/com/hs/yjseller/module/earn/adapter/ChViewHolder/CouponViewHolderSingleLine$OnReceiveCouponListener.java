/*
 * Callback through which coupon rows report a receive action to their creator.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

public interface CouponViewHolderSingleLine$OnReceiveCouponListener{
    void onReceiveCouponClick(final int position,final int posSector,final String couponId,final int status);
}

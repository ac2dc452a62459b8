/*
 * Holds one coupon detail, set through its only method.
 */
package com.hs.yjseller.entities;

public class GetActivityStatus extends BaseEntities {
    private CouponDetailInfo coupon;

    public void setCoupon(CouponDetailInfo coupon) {
        this.coupon = coupon;
    }
}

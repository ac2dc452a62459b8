package com.hs.yjseller.entities;

public class CouponItem extends BaseEntities {
    private Coupon couponInfo;
    private String couponBtn;

    public Coupon getCouponInfo() {
        return couponInfo;
    }

    public String getCouponBtn() {
        return couponBtn;
    }
}

/*
 * Write-only parameter holding one coupon serial number.
 */
package com.hs.yjseller.entities;

public class CouponGet extends BaseEntities {
    private String couponSn;

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }
}

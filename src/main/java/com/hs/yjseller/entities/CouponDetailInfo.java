/*
 * Write-only parameter pairing a list of received coupons with a wid value; the list is kept by
 * reference.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CouponDetailInfo extends BaseEntities {
    private List<ReceiveCoupon> couponDetails;
    private String wid;

    public void setCouponDetails(List<ReceiveCoupon> couponDetails) {
        this.couponDetails = couponDetails;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

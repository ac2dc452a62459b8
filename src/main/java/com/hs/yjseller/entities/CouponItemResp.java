package com.hs.yjseller.entities;

import java.util.List;

/**
 * Holds a titled list of coupon items, read through getters only; either value is null when never
 * populated.
 */
public class CouponItemResp extends BaseEntities {
    private List<CouponItem> coupons;
    private String title;

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public String getTitle() {
        return title;
    }
}

package com.hs.yjseller.entities;

import java.util.List;

public class CouponItemResp extends BaseEntities {
    private List<?> coupons;
    private String title;

    public List<?> getCoupons() {
        return coupons;
    }

    public String getTitle() {
        return title;
    }
}

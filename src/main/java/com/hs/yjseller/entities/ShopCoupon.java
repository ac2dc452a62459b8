package com.hs.yjseller.entities;

public class ShopCoupon extends BaseEntities {
    private boolean selected;
    private String sn;

    public boolean isSelected() {
        return selected;
    }

    public String getSn() {
        return sn;
    }
}

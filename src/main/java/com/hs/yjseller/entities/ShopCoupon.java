/*
 * Coupon row with a serial number, a title and a selected flag that can be changed.
 */
package com.hs.yjseller.entities;

public class ShopCoupon extends BaseEntities {
    /**
     * The only field with a setter, so selection changes on the same instance while sn and title
     * stay fixed.
     */
    private boolean selected;
    private String sn;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSn() {
        return sn;
    }
}

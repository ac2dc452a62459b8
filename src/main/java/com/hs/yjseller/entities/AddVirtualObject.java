/*
 * Carries a title, sale price and delivery flag, all strings with setters only.
 */
package com.hs.yjseller.entities;

public class AddVirtualObject extends BaseEntities {
    private String title;
    private String sale_price;
    /**
     * Stored as given; no format or value is checked.
     */
    private String is_delivery;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }
}

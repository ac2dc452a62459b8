/*
 * Set-only holder of a label, a name, an order number and an int source. With no getters, its
 * private fields can be read from outside only by reflection.
 */
package com.hs.yjseller.entities;

public class ShopListParam extends BaseEntities {
    private String label;
    private String name;
    private String order_no;
    private int source;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setSource(int source) {
        this.source = source;
    }
}

/*
 * Holds a destination class name, an order, a shop id and a nested Segue of the same type, so
 * segues can form a chain. Every field starts null, and getSegue returning null marks the end of a
 * chain.
 */
package com.hs.yjseller.entities;

public class Segue{
    private String destClassName;

    public String getDestClassName() {
        return destClassName;
    }

    public void setDestClassName(String destClassName) {
        this.destClassName = destClassName;
    }

    public Segue getSegue() {
        return segue;
    }

    public void setSegue(Segue segue) {
        this.segue = segue;
    }

    public OrderMessageObject getOrder() {
        return order;
    }

    public void setOrder(OrderMessageObject order) {
        this.order = order;
    }

    /**
     * Refers to another Segue of the same class, so walking a chain means calling getSegue until
     * it returns null.
     */
    private Segue segue;

    private OrderMessageObject order;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    private String shop_id;
}

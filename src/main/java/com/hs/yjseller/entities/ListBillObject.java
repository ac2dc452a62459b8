/*
 * Holds the filters of a bill listing: a status, a bill type and an order item id. All are
 * write-only Strings and stay null when their setter is not called.
 */
package com.hs.yjseller.entities;

public class ListBillObject extends BaseEntities {
    private String status;
    private String bill_type;
    private String order_item_id;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public void setOrder_item_id(String order_item_id) {
        this.order_item_id = order_item_id;
    }
}

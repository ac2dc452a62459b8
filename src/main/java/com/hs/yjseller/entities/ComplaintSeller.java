/*
 * Write-only parameter naming an order number and a refund number, both strings set independently.
 */
package com.hs.yjseller.entities;

public class ComplaintSeller extends BaseEntities {
    private String order_no;
    private String refund_no;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }
}

/*
 * Write-only holder for orderSn, tuanId, a type and a payment number, each a String set through
 * its own setter with no getters.
 */
package com.hs.yjseller.entities;

public class OrderPacket extends BaseEntities {
    private String orderSn;
    private String tuanId;
    private String type;
    private String paymentNo;

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setTuanId(String tuanId) {
        this.tuanId = tuanId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}

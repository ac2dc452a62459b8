package com.hs.yjseller.entities;

public class PayShareCoupon extends BaseEntities {
    private String paymentNo;

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}

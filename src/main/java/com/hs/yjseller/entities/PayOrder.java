/*
 * Pay order exchange in which payinfo can only be read, while payment_no, order_no and card_phone
 * can only be written. payinfo must therefore be filled from outside these methods.
 */
package com.hs.yjseller.entities;

public class PayOrder extends BaseEntities {
    private String payinfo;
    private String payment_no;
    private String order_no;
    private String card_phone;

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setCard_phone(String card_phone) {
        this.card_phone = card_phone;
    }
}

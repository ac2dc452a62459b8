/*
 * Write-only parameter set for a payment list query: return_mode, global_pay, payment and order
 * numbers, pay module, selling shop id, order type and wid. All of these are Strings with setters
 * only.
 */
package com.hs.yjseller.entities;

public class PaymentListParam extends BaseEntities {
    private String return_mode;
    /**
     * global_pay is a String rather than a boolean, so it keeps whatever form the caller sets.
     */
    private String global_pay;
    private String payment_no;
    private String order_no;
    private String pay_module;
    private String sell_shop_id;
    private String order_type;
    private String wid;

    public void setReturn_mode(String return_mode) {
        this.return_mode = return_mode;
    }

    public void setGlobal_pay(String global_pay) {
        this.global_pay = global_pay;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_module(String pay_module) {
        this.pay_module = pay_module;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

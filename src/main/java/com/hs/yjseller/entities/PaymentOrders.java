/*
 * Holds one payment order id as a string and offers it as a long.
 */
package com.hs.yjseller.entities;

/**
 * 支付订单号
 *
 */
public class PaymentOrders extends BaseEntities {
    private String ps_id;

    public String getPs_id() {
        return ps_id;
    }

    public void setPs_id(String ps_id) {
        this.ps_id = ps_id;
    }

    /**
     * Returns 0, after printing the stack trace, when ps_id is null, non-numeric or outside the
     * long range.
     */
    public long getPsIdLong(){
        long result = 0;
        try {
            result = Long.parseLong(ps_id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

}

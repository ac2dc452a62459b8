/*
 * Write-only withdrawal parameters: type, an amount kept as a String, payment_password and wid,
 * each set through its own setter with no getters.
 */
package com.hs.yjseller.entities;

public class PreWithdrawalsParam extends BaseEntities {
    private String type;
    private String amount;
    private String payment_password;
    private String wid;

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayment_password(String payment_password) {
        this.payment_password = payment_password;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

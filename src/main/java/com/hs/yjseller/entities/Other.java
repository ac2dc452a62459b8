/*
 * Holds a single refund_no string with a plain getter and setter.
 */
package com.hs.yjseller.entities;

/**
 * 附加信息
 *
 */
public class Other {
    private String refund_no;

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }
}

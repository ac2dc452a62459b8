/*
 * Names a logistics check by order number, logistics number and wid. The three Strings are
 * write-only and null until set.
 */
package com.hs.yjseller.entities;

public class LogisticsCheckInfo extends BaseEntities {
    private String order_no;
    private String logistics_no;
    private String wid;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setLogistics_no(String logistics_no) {
        this.logistics_no = logistics_no;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

/*
 * Carries a logistics application: order number, logistics number, remark, type, sources, wid and
 * receiver mobile. Each is a write-only String set through its setter, and any left unset stays
 * null. LogisticsCheckInfo holds the same order and logistics number pair plus wid.
 */
package com.hs.yjseller.entities;

public class LogisticsApplyInfo extends BaseEntities {
    private String order_no;
    private String logistics_no;
    private String remark;
    private String type;
    private String sources;
    private String wid;
    private String receiver_mobile;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setLogistics_no(String logistics_no) {
        this.logistics_no = logistics_no;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * The mobile number is stored as given, with no format check in this class.
     */
    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }
}

/*
 * Works in both directions for logistics. The enable flag, context and time can only be read back,
 * while postid, express and order_no can only be written through setters.
 */
package com.hs.yjseller.entities;

public class LogisticsInfo extends BaseEntities {
    private boolean enable_logistics;
    private String context;
    private String time;
    private String postid;
    private String express;
    private String order_no;

    /**
     * Returns false for an instance whose flag was never filled, since boolean fields default to
     * false.
     */
    public boolean isEnable_logistics() {
        return enable_logistics;
    }

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}

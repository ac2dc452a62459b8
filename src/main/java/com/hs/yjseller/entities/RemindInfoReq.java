/*
 * Write-only reminder request made of an int activityId and status, plus wp_goods_id, topic,
 * sellType and wid as Strings.
 */
package com.hs.yjseller.entities;

public class RemindInfoReq extends BaseEntities {
    /**
     * activityId and status are primitive ints, so a value that is never set reads as 0 rather
     * than null.
     */
    private int activityId;
    private String wp_goods_id;
    private int status;
    private String topic;
    private String sellType;
    private String wid;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setWp_goods_id(String wp_goods_id) {
        this.wp_goods_id = wp_goods_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

/*
 * Holds four string values for a sentence entry, including its content, order and update time, set
 * one by one through setters; the class itself offers no way to read them back.
 */
package com.hs.yjseller.entities;

public class CreateFrequentSentencesObject extends BaseEntities {
    private String imucUid;
    private String content;
    private String orderNum;
    private String updateTime;

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

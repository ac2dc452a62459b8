/*
 * Serializable holder of five strings and an ArrayList of rule strings, with plain accessors and
 * no derived values.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSuperNew implements Serializable{
    private String vdAid;
    private String goodsId;
    private String relationId;
    private String bannerText;
    /**
     * setActivityRules stores the list reference it is given and getActivityRules returns that
     * same list, so changes made through either reference show up in both places. The field is
     * null until set.
     */
    private ArrayList<String> activityRules;
    private String goodsType;
    public String getVdAid() {
        return vdAid;
    }

    public void setVdAid(String vdAid) {
        this.vdAid = vdAid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getBannerText() {
        return bannerText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public ArrayList<String> getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(ArrayList<String> activityRules) {
        this.activityRules = activityRules;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}

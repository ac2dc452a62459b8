/*
 * Describes one goods entry in a listing: sale status, reminder flag, promotion end time, image,
 * title, prices, least group size, process count, overseas tag, stock, and several identifiers and
 * type strings. Only saleStatus and needRemind have setters, so they are the two values that can
 * change after population.
 */
package com.hs.yjseller.entities;

public class GBGood extends BaseEntities {
    /**
     * saleStatus and needRemind are ints that read 0 when unset; their meanings are not defined
     * here.
     */
    private int saleStatus;
    /**
     * A primitive long with no unit stated here, reading 0 when unset.
     */
    private long promotionEndTimeLong;
    private int needRemind;
    private String index_image;
    private String title;
    /**
     * Prices, the least group member count and the stock are kept as strings, so no numeric checks
     * happen in this class.
     */
    private String sale_price;
    private String highMarketPrice;
    private String groupLeastMember;
    /**
     * A plain int count that reads 0 when unset.
     */
    private int processNum;
    private String overseasTagUrl;
    private String overseasTagName;
    private String originStock;
    /**
     * aid, gid, activityId and planId are string identifiers with getters only.
     */
    private String aid;
    private String sellType;
    private String gid;
    private String goodsType;
    private String activityId;
    private String planId;

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public long getPromotionEndTimeLong() {
        return promotionEndTimeLong;
    }

    public int getNeedRemind() {
        return needRemind;
    }

    public void setNeedRemind(int needRemind) {
        this.needRemind = needRemind;
    }

    public String getIndex_image() {
        return index_image;
    }

    public String getTitle() {
        return title;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getHighMarketPrice() {
        return highMarketPrice;
    }

    public String getGroupLeastMember() {
        return groupLeastMember;
    }

    public int getProcessNum() {
        return processNum;
    }

    public String getOverseasTagUrl() {
        return overseasTagUrl;
    }

    public String getOverseasTagName() {
        return overseasTagName;
    }

    public String getOriginStock() {
        return originStock;
    }

    public String getAid() {
        return aid;
    }

    public String getSellType() {
        return sellType;
    }

    public String getGid() {
        return gid;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPlanId() {
        return planId;
    }
}

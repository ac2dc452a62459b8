/*
 * Write-only request for a goods promotion: topic, aid, goodsId, the combined aidGoodsId string,
 * sellFlag and shopId. An id whose setter is never called stays at the long default 0, and an
 * unset string stays null.
 */
package com.wellatra.library.net.bean.req;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetGoodsPromotionInfo extends BaseObject {
    private String topic;
    private long aid;
    private long goodsId;
    private String aidGoodsId;
    private String sellFlag;
    private long shopId;

    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setAidGoodsId(String aidGoodsId) {
        this.aidGoodsId = aidGoodsId;
    }

    public void setSellFlag(String sellFlag) {
        this.sellFlag = sellFlag;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}

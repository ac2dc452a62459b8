/*
 * Request payload naming a goods id, a shop type and a wId; it offers only setters.
 */
package com.hs.yjseller.entities;

public class SelectPeriodsRequest extends BaseEntities {
    private String goodsId;
    private String shopType;
    private String wId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * The setter keeps the field's own casing, wId, in its name.
     */
    public void setwId(String wId) {
        this.wId = wId;
    }
}

/*
 * Write-only description of one goods line in the list that CartGoodsOfShopVo holds: a position
 * index, aid, shopId, goodsId, aidGoodsId, unitPrice, promotionDetailId, productId and buyNumber.
 * Values are stored exactly as given, with no range checks.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class ShopGoodsVo extends BaseObject {
    private int index;
    private String aid;
    private String shopId;
    private String goodsId;
    private String aidGoodsId;
    /**
     * A float, so prices such as 0.1 are held only approximately; when unset it stays 0.0.
     */
    private float unitPrice;
    private String promotionDetailId;
    private String productId;
    /**
     * An int with no lower bound enforced, so 0 or negative counts are stored as given.
     */
    private int buyNumber;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAidGoodsId(String aidGoodsId) {
        this.aidGoodsId = aidGoodsId;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setPromotionDetailId(String promotionDetailId) {
        this.promotionDetailId = promotionDetailId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }
}

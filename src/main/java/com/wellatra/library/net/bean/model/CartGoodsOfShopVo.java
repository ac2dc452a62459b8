/*
 * Collects one shop's goods for a request: a shopId, its ShopGoodsVo lines, the promotion ids that
 * apply, and an aid, all written only through setters.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class CartGoodsOfShopVo extends BaseObject {
    private String shopId;
    private List<ShopGoodsVo> shopGoodsList;
    private List<String> promotionIdList;
    private String aid;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Stores the list by reference; each ShopGoodsVo carries its own shopId and aid, and nothing
     * here checks them against this object's values.
     */
    public void setShopGoodsList(List<ShopGoodsVo> shopGoodsList) {
        this.shopGoodsList = shopGoodsList;
    }

    public void setPromotionIdList(List<String> promotionIdList) {
        this.promotionIdList = promotionIdList;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}

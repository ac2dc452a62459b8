/*
 * One cart line, kept entirely as strings. ShopCarAddOrEdit collects these in its cart_data list
 * through addShopCar, and every field has a plain getter and setter with no checks.
 */
package com.hs.yjseller.entities.Model.ShopCart;

import com.hs.yjseller.entities.BaseEntities;

public class ShopCar extends BaseEntities {
    /**
     * Starts as "0" rather than null, so a new entry carries that value until setAid replaces it;
     * every other field here starts null.
     */
    private String aid = "0";
    private String goods_id = null;
    private String good_sku_id = null;
    /**
     * Held as a String, not a number, so no parsing or range check happens here.
     */
    private String goods_num = null;
    private String cart_item_id = null;
    private String sellType;
    private String promotion_id;

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGood_sku_id() {
        return this.good_sku_id;
    }

    public void setGood_sku_id(String good_sku_id) {
        this.good_sku_id = good_sku_id;
    }

    public String getGoods_num() {
        return this.goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getCart_item_id() {
        return this.cart_item_id;
    }

    public void setCart_item_id(String cart_item_id) {
        this.cart_item_id = cart_item_id;
    }

    public String getSellType() {
        return this.sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getPromotion_id() {
        return this.promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }
}

/*
 * Describes one selected cart SKU entirely as strings: SKU and goods ids, quantity, business type,
 * item and activity ids, a second business type, cart item id, delivery-range flag and price. Most
 * fields have both a getter and a setter. sellType and goods_price are write-only, while
 * cart_item_id and is_in_delivery_range are read-only. Numeric values such as goods_num and
 * goods_price stay strings, so callers parse them themselves.
 */
package com.hs.yjseller.entities;

public class CartSelectedSku extends BaseEntities {
    private String good_sku_id;
    private String goods_id;
    /**
     * goods_num is neither parsed nor checked here, so an empty or non-numeric value passes
     * through unchanged.
     */
    private String goods_num;
    private String biz_type;
    private String biz_item_id;
    private String biz_activity_id;
    private String sellType;
    private String biz_type_2;
    private String cart_item_id;
    /**
     * is_in_delivery_range is returned raw, and no boolean reading like
     * CartShopGoods.isInDeliveryRange is applied here.
     */
    private String is_in_delivery_range;
    private String goods_price;

    public String getGood_sku_id() {
        return good_sku_id;
    }

    public void setGood_sku_id(String good_sku_id) {
        this.good_sku_id = good_sku_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getBiz_item_id() {
        return biz_item_id;
    }

    public void setBiz_item_id(String biz_item_id) {
        this.biz_item_id = biz_item_id;
    }

    public String getBiz_activity_id() {
        return biz_activity_id;
    }

    public void setBiz_activity_id(String biz_activity_id) {
        this.biz_activity_id = biz_activity_id;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getBiz_type_2() {
        return biz_type_2;
    }

    public void setBiz_type_2(String biz_type_2) {
        this.biz_type_2 = biz_type_2;
    }

    public String getCart_item_id() {
        return cart_item_id;
    }

    public String getIs_in_delivery_range() {
        return is_in_delivery_range;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}

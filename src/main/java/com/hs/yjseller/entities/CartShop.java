/*
 * Groups one shop's cart goods, a list of MarketProduct, with shop identifiers, scene, topic,
 * type, title, a card flag and a shop Coupon. getShopTypeTxt passes shop_type to the inherited
 * getShopTypeTxt(String) overload. Accessors are otherwise plain.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CartShop extends BaseEntities {
    private String aid;
    private String scene;
    /**
     * getGoods returns the stored list itself, so edits made through it change this shop.
     */
    private List<MarketProduct> goods;
    private String topic;
    private String shop_type;
    private String shop_title;
    private boolean _has_card;
    private Coupon shopCoupon;
    private String from_where;
    private String wid;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public List<MarketProduct> getGoods() {
        return goods;
    }

    public void setGoods(List<MarketProduct> goods) {
        this.goods = goods;
    }

    public String getTopic() {
        return topic;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getShop_title() {
        return shop_title;
    }

    public boolean is_has_card() {
        return _has_card;
    }

    public Coupon getShopCoupon() {
        return shopCoupon;
    }

    public void setFrom_where(String from_where) {
        this.from_where = from_where;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * The result follows shop_type at call time. shop_type has no setter in this class, so it
     * changes only through direct assignment.
     */
    public String getShopTypeTxt() {
        return getShopTypeTxt(shop_type);
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}

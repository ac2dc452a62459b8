/*
 * The object Shop.getShopDecorationInfo parses from the decoration_info JSON, holding a cover, a
 * goods list block, a navigation block and a list of facades. Gson matches field names to JSON
 * keys, so renaming any of these four fields stops it from being filled.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ShopDecorationInfo extends BaseEntities {
    /**
     * Holds the cover template and its images.
     */
    private ShopCover shop_cover;
    private ShopGoodsListObj goods_list;
    private ShopNav shop_nav;
    /**
     * A list because a shop can carry several facade entries; it is null when the JSON leaves it
     * out.
     */
    private List<ShopFacade> shop_facade;

    public ShopCover getShop_cover() {
        return shop_cover;
    }

    public void setShop_cover(ShopCover shop_cover) {
        this.shop_cover = shop_cover;
    }

    public ShopGoodsListObj getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ShopGoodsListObj goods_list) {
        this.goods_list = goods_list;
    }

    public ShopNav getShop_nav() {
        return shop_nav;
    }

    public void setShop_nav(ShopNav shop_nav) {
        this.shop_nav = shop_nav;
    }

    public List<ShopFacade> getShop_facade() {
        return shop_facade;
    }

    public void setShop_facade(List<ShopFacade> shop_facade) {
        this.shop_facade = shop_facade;
    }
}

/*
 * Holds one product category as returned for a listing: its name, id and goods count as text, plus
 * the market products listed under it.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CategoryInfo extends BaseEntities {
    private List<MarketProduct> marketProducts = new java.util.ArrayList<MarketProduct>(); // PersonalHomeActivity fills a new one's list
    private String category_name;
    private String category_id;
    /**
     * The goods count is kept as text, so a caller parses it before doing arithmetic with it.
     */
    private String goods_sum;

    /**
     * Returns the live list, not a copy. There is no setter and the field starts as an empty
     * ArrayList, so it is never null, and callers add products by changing it in place.
     */
    public List<MarketProduct> getMarketProducts() {
        return marketProducts;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }
}

/*
 * Read-only summary of one goods item: goods id, g_shop_id, title, price and index image. The
 * price is a string, so any arithmetic on it needs parsing first.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class GoodsListInfo extends BaseEntities {
    private String goods_id;
    private String g_shop_id;
    private String title;
    private String price;
    private String index_image;

    public String getGoods_id() {
        return goods_id;
    }

    public String getG_shop_id() {
        return g_shop_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getIndex_image() {
        return index_image;
    }
}

/*
 * A recommended goods with its id, title, price and goodsDetActivity, all Strings behind getters.
 * Each reads null when unset.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class RecommendInfo extends BaseEntities {
    private String goods_id;
    private String title;
    private String price;
    private String goodsDetActivity;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsDetActivity() {
        return goodsDetActivity;
    }
}

/*
 * Collects four string values for a goods query, an is_wp flag, goods id, selling shop id and
 * periods id, through setters only.
 */
package com.hs.yjseller.entities;

public class GetAppraiseListObject extends BaseEntities {
    /**
     * Even this flag is a String, so whatever text the caller passes is kept as is, without
     * checks.
     */
    private String is_wp;
    private String goods_id;
    private String sell_shop_id;
    private String indiana_periods_id;

    public void setIs_wp(String is_wp) {
        this.is_wp = is_wp;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setIndiana_periods_id(String indiana_periods_id) {
        this.indiana_periods_id = indiana_periods_id;
    }
}

/*
 * Parameter holder pairing a goods id with a buy address; both are strings and start null.
 */
package com.hs.yjseller.entities;

public class AddVirtual extends BaseEntities{
    private String goods_id;
    private String buy_url;

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

}

/*
 * Collects a list of goods ids plus two string settings through setters only, with nothing here to
 * read them back.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CreateMoveHouseObject extends BaseEntities {
    private List<String> goods_id;
    private String shelves;
    private String taobao_shop_id;

    /**
     * Keeps the caller's list reference as given, so later changes to that list are visible here.
     */
    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setTaobao_shop_id(String taobao_shop_id) {
        this.taobao_shop_id = taobao_shop_id;
    }
}

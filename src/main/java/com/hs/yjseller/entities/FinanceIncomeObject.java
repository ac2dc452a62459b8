/*
 * Collects a wid and a shop id through setters only.
 */
package com.hs.yjseller.entities;

public class FinanceIncomeObject extends BaseEntities {
    private String wid;
    private String shopId;

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}

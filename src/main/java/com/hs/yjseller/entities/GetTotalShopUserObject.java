package com.hs.yjseller.entities;

public class GetTotalShopUserObject extends BaseEntities {
    private String shop_id;

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}

package com.hs.yjseller.entities;

public class ShopCategory extends BaseEntities {
    private String vd_aid;

    public void setVd_aid(String vd_aid) {
        this.vd_aid = vd_aid;
    }
}

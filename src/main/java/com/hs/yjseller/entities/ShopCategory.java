package com.hs.yjseller.entities;

import java.util.List;

/** A shop's goods category (its name) with its sub categories; also the request naming the shop (vd_aid). */
public class ShopCategory extends ClassifyInfo {
    private String vd_aid;
    private List<ClassifyInfo> child;

    public void setVd_aid(String vd_aid) {
        this.vd_aid = vd_aid;
    }

    public List<ClassifyInfo> getChild() {
        return child;
    }
}

/*
 * Images of a shop cover: one cover image string and a list of shop image strings, both settable.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ShopDecorationValue extends BaseEntities {
    private String img_cover;
    /**
     * Kept apart from img_cover, so one image can sit in both fields or in only one.
     */
    private List<String> img_shop;

    public String getImg_cover() {
        return img_cover;
    }

    public void setImg_cover(String img_cover) {
        this.img_cover = img_cover;
    }

    public List<String> getImg_shop() {
        return img_shop;
    }

    public void setImg_shop(List<String> img_shop) {
        this.img_shop = img_shop;
    }
}

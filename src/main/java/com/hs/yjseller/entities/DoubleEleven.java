/*
 * Holds an image URL, a title and a promotion price for one item. The price is a nullable Float,
 * so an unset price reads as null, and binary float rounding applies to decimal amounts.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class DoubleEleven implements Serializable {
    private String  imgUrl;
    private Float promotionPrice;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Float getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(Float promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

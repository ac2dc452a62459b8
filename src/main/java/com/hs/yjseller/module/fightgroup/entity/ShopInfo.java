/*
 * Shop data held by GoodsDetailInfo: name, score, credit rate, typeUrl, logo and shopUrl. All six
 * are strings with plain getters and setters, and each stays null until set.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

public class ShopInfo extends BaseObject {
    private String name;
    /**
     * Score and creditRate are strings, not numbers, so they keep their exact text and must be
     * parsed before any arithmetic or comparison.
     */
    private String score;
    private String creditRate;
    private String typeUrl;
    private String logo;
    private String shopUrl;

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getCreditRate() {
        return creditRate;
    }

    public void setCreditRate(String creditRate) {
        this.creditRate = creditRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

/*
 * Plain holder for a login URL, a shop keyword and a user-id keyword. Each starts as "" rather
 * than null, so its getter returns "" until its setter is called.
 */
package com.hs.yjseller.entities;

public class ResponseTaobaoObject {



    private String login_url = "";
    private String shop_keyword = "";

    public String getLogin_url() {
        return login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getShop_keyword() {
        return shop_keyword;
    }

    public void setShop_keyword(String shop_keyword) {
        this.shop_keyword = shop_keyword;
    }

    public String getUserid_keyword() {
        return userid_keyword;
    }

    public void setUserid_keyword(String userid_keyword) {
        this.userid_keyword = userid_keyword;
    }

    private String userid_keyword = "";
}

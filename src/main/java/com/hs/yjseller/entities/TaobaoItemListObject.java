/*
 * Set-only holder of a cookie, a shop id and a page. All three are strings, so a page number must
 * be turned into text first.
 */
package com.hs.yjseller.entities;

public class TaobaoItemListObject extends BaseEntities {
    private String cookie;
    private String taobao_shop_id;
    private String page;

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setTaobao_shop_id(String taobao_shop_id) {
        this.taobao_shop_id = taobao_shop_id;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

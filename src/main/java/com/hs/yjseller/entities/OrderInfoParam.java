/*
 * Write-only query parameter holder for order lookups: user, wechat and shop identifiers, an order
 * number, a status, a search name, mobile and keywords, a cancel type, a goods id, aid and
 * active_type. Every field has only a setter, so callers fill in just what a request needs and the
 * rest stay unset.
 */
package com.hs.yjseller.entities;

public class OrderInfoParam extends BaseEntities {
    private String user_id;
    private String yunjie_id;
    private String wechat_id;
    /**
     * active_type is a primitive int, so an unset value reads as 0 rather than null, unlike the
     * String fields.
     */
    private int active_type;
    private String status;
    private String search_uname;
    private String search_mobile;
    private String keywords;
    private String sell_shop_id;
    private String order_no;
    private String order_cancel_type;
    private String goods_id;
    /**
     * sale_shop_id is stored apart from sell_shop_id; each setter fills only its own field and
     * leaves the other unchanged.
     */
    private String sale_shop_id;
    private String aid;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYunjie_id(String yunjie_id) {
        this.yunjie_id = yunjie_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setActive_type(int active_type) {
        this.active_type = active_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSearch_uname(String search_uname) {
        this.search_uname = search_uname;
    }

    public void setSearch_mobile(String search_mobile) {
        this.search_mobile = search_mobile;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_cancel_type(String order_cancel_type) {
        this.order_cancel_type = order_cancel_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setSale_shop_id(String sale_shop_id) {
        this.sale_shop_id = sale_shop_id;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}

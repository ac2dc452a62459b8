package com.hs.yjseller.entities;

public class GetShopUsersObject extends BaseEntities {
    private String shop_id;
    private String channel;
    private String start_time;
    private String end_time;
    private String orderfield;
    private String page_num;
    private String page_size;

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}

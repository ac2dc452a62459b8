package com.hs.yjseller.entities;

public class GetOrderListObject extends BaseEntities {
    private String user_id;
    private int yunjie_id;
    private int wechat_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYunjie_id(int yunjie_id) {
        this.yunjie_id = yunjie_id;
    }

    public void setWechat_id(int wechat_id) {
        this.wechat_id = wechat_id;
    }
}

/*
 * Identifies a user for an order-list request by up to three ids: user_id, yunjie_id and
 * wechat_id. Each has only a setter and stays null if left unset.
 */
package com.hs.yjseller.entities;

public class GetOrderListObject extends BaseEntities {
    private String user_id;
    private String yunjie_id;
    private String wechat_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYunjie_id(String yunjie_id) {
        this.yunjie_id = yunjie_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
}

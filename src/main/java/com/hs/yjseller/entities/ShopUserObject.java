/*
 * Read-only record of one shop customer's profile and order figures. Each of its ten string fields
 * has a getter and no setter, so any value must be written by code outside these methods, and
 * every getter returns null until then.
 */
package com.hs.yjseller.entities;

public class ShopUserObject extends BaseEntities {
    private String nick_name;
    private String mobile;
    /**
     * Order quantities and amounts are kept as strings, so a caller must parse them before doing
     * any arithmetic with them.
     */
    private String order_total_quantity;
    private String order_total_amount;
    private String head_img;
    private String openid;
    private String yunjie_id;
    private String order_sum_quantity;
    private String address;
    private String user_id;

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_total_quantity() {
        return order_total_quantity;
    }

    public String getOrder_total_amount() {
        return order_total_amount;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getOpenid() {
        return openid;
    }

    public String getYunjie_id() {
        return yunjie_id;
    }

    public String getOrder_sum_quantity() {
        return order_sum_quantity;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_id() {
        return user_id;
    }
}

/*
 * Read-only row of an order list: order number, create time, goods title and image, shop logo,
 * order type, status and pay status, and three amount values. It has getters only, so its values
 * are filled from outside these methods, and every value is a String.
 */
package com.hs.yjseller.entities;

public class OrderListItemObject extends BaseEntities {
    private String order_no;
    private String order_create_time;
    /**
     * The three amount fields (order_income_balance, order_balance and order_pay_balance) stay raw
     * Strings; no numeric formatting happens in this class.
     */
    private String order_income_balance;
    private String goods_title;
    private String order_type;
    private String shop_logo;
    private String goods_img;
    private String order_status;
    private String order_pay_status;
    private String order_balance;
    private String order_pay_balance;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public String getOrder_income_balance() {
        return order_income_balance;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_pay_status() {
        return order_pay_status;
    }

    public String getOrder_balance() {
        return order_balance;
    }

    public String getOrder_pay_balance() {
        return order_pay_balance;
    }
}

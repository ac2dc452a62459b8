/*
 * Write-only parameter holder that pairs an order number and selling shop id with a receiver's
 * name, an id number and front and back photo values. It has setters only and no getters.
 */
package com.hs.yjseller.entities;

public class OrderIdentityInfoParam extends BaseEntities {
    private String order_no;
    private String sell_shop_id;
    /**
     * Stored exactly as given; nothing here checks its format.
     */
    private String id_num;
    private String photo_front;
    private String photo_back;
    private String receiver_name;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setPhoto_front(String photo_front) {
        this.photo_front = photo_front;
    }

    public void setPhoto_back(String photo_back) {
        this.photo_back = photo_back;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }
}

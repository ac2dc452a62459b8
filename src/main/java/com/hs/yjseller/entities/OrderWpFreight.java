/*
 * Carries two strings, city_id and order_data, through plain getters and setters with no
 * validation or conversion.
 */
package com.hs.yjseller.entities;

/**
 * 物盟运费（选择城市）
 *
 */
public class OrderWpFreight extends BaseEntities {

    private String city_id;// 城市id
    private String order_data;// 相关参数

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }
    
}

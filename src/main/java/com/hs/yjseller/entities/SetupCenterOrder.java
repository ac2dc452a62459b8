/*
 * Reply to placing an order with its id, a global_pay int, the per-shop CartShopOrder list and a
 * tax message.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SetupCenterOrder extends BaseEntities {
    private String place_order_id;
    /**
     * A plain int, so it reads 0 when the reply leaves it out.
     */
    private int global_pay;
    private List<CartShopOrder> order;
    private String tax_message;

    public String getPlace_order_id() {
        return place_order_id;
    }

    public int getGlobal_pay() {
        return global_pay;
    }

    public List<CartShopOrder> getOrder() {
        return order;
    }

    public String getTax_message() {
        return tax_message;
    }
}

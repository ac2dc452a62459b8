/*
 * Names one cart item to delete by its cart_item_id, together with a wid. Both fields start null
 * and are stored by plain setters with no checks.
 */
package com.hs.yjseller.entities.Model.ShopCart;

import com.hs.yjseller.entities.BaseEntities;

public class ShopCarDelete extends BaseEntities {
    private String cart_item_id = null;
    private String wid = null;

    public String getCart_item_id() {
        return this.cart_item_id;
    }

    public void setCart_item_id(String cart_item_id) {
        this.cart_item_id = cart_item_id;
    }

    public String getWid() {
        return this.wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

/*
 * Cover part of a shop decoration: a template id, a ShopDecorationValue holding the images, and an
 * update time that can only be set.
 */
package com.hs.yjseller.entities;

public class ShopCover extends BaseEntities {
    private String template_id;
    /**
     * Gson fills this from the matching key when Shop.getShopDecorationInfo parses
     * decoration_info, so the field name must match that key.
     */
    private ShopDecorationValue value;
    private String update_time;

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public ShopDecorationValue getValue() {
        return value;
    }

    public void setValue(ShopDecorationValue value) {
        this.value = value;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}

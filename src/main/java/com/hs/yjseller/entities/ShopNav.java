/*
 * Same shape as ShopGoodsListObj: a template id with a getter and a setter, and an update time
 * that is only written.
 */
package com.hs.yjseller.entities;

public class ShopNav extends BaseEntities {
    private String template_id;
    private String update_time;

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}

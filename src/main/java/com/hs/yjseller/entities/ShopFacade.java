/*
 * Holds a shop facade record: a status, a template id, an update time and a ShopDecorationValue.
 * Status and update time can be set but have no getter, so isSelected is the only way to read
 * status.
 */
package com.hs.yjseller.entities;

public class ShopFacade extends BaseEntities {
    private String status;
    private String template_id;
    private String update_time;
    private ShopDecorationValue value;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ShopDecorationValue getValue() {
        return value;
    }

    public void setValue(ShopDecorationValue value) {
        this.value = value;
    }

    /** The facade in use has status "1" (the decoration screen sets it so). */
    public boolean isSelected() {
        // Calling equals on the literal means a null status gives false instead of throwing.
        return "1".equals(status);
    }
}

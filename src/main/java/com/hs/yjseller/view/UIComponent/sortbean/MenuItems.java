/*
 * Plain holder for the texts and URLs that one menu entry shows, plus the object reported when the
 * entry is clicked.
 */
package com.hs.yjseller.view.UIComponent.sortbean;

import java.io.Serializable;

/**
 * An item of a menu view: its name, icon, head picture and the object a click reports.
 */
public class MenuItems implements Serializable {
    private String itemName;
    private String itemIconUrl;
    private String headUrl;
    /**
     * May be any value; since the class is Serializable, serializing an item succeeds only if this
     * object is serializable too.
     */
    private Object object;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIconUrl() {
        return itemIconUrl;
    }

    public void setItemIconUrl(String itemIconUrl) {
        this.itemIconUrl = itemIconUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

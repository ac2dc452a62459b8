/*
 * Describes one action item. Its identifiers and flags can only be written, while title, icon URL
 * and target segue can be read back. An Action's Segue can itself hold an Action, so the two can
 * nest.
 */
package com.wellatra.library.groups.uikit.model.motion.action;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.Segue;

public class Action extends BaseObject {
    private String action;
    private String name;
    private String title;
    private String iconUrl;
    /**
     * Narrower than PictureInfo's segue: only a Segue or a subclass of it fits here.
     */
    private Segue segue;
    private String static_product_id;
    private String activity_id;
    private boolean isSellWp;
    private String aid;
    private String shop_id;

    public void setAction(String action) {
        this.action = action;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Segue getSegue() {
        return segue;
    }

    public void setSegue(Segue segue) {
        this.segue = segue;
    }

    public void setStatic_product_id(String static_product_id) {
        this.static_product_id = static_product_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setIsSellWp(boolean isSellWp) {
        this.isSellWp = isSellWp;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Fixed key string; nothing in this class uses it.
     */
    public static final String KEY_INTENT_ACTION = "key_intent_action";
}

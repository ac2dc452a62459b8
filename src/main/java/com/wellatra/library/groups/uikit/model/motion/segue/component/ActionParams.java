/*
 * Parameter set of an action target. aid and shop_id can be read back, while topic, isSellWp and
 * route_parent are only written. isSellWp stays false until set.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class ActionParams extends BaseObject {
    private String topic;
    private String aid;
    private String shop_id;
    private boolean isSellWp;
    private String route_parent;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setIsSellWp(boolean isSellWp) {
        this.isSellWp = isSellWp;
    }

    public void setRoute_parent(String route_parent) {
        this.route_parent = route_parent;
    }
}

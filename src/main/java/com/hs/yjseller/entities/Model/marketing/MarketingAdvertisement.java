/*
 * Read-only advertisement entry with a name, image, id, an int link_type and an ActivityMeterials
 * value; SubscriptionMsgContent holds a list of these.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;

public class MarketingAdvertisement extends BaseEntities {
    private String name;
    private String img;
    private String id;
    private int link_type;
    private ActivityMeterials value;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }

    /**
     * Zero unless set, because an int field defaults to 0.
     */
    public int getLink_type() {
        return link_type;
    }

    public ActivityMeterials getValue() {
        return value;
    }
}

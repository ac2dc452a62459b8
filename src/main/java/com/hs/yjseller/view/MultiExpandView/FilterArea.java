package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;

/**
 * A shipment area (a city or a region) a search can be filtered by.
 */
public class FilterArea implements Serializable {
    private String areaId;
    private String name;
    private String type;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * A group of shipment areas (a province or region) of the filter panel.
 */
public class FilterDomestic implements Serializable {
    private String name;
    private String type;
    private boolean city;
    private List<FilterArea> area;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCity() {
        return city;
    }

    public List<FilterArea> getArea() {
        return area;
    }
}

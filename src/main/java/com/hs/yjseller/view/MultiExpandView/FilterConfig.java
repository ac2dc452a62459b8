package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * Filter panel config of a search: the extra services and the shipment areas.
 */
public class FilterConfig implements Serializable {
    private List<FilterService> service;
    private FilterShipmentArea shipmentArea;

    public List<FilterService> getService() {
        return service;
    }

    public FilterShipmentArea getShipmentArea() {
        return shipmentArea;
    }
}

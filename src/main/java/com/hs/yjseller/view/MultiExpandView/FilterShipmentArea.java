package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * Shipment areas of the filter panel (default area and area groups), and the area found for the
 * user's location (a domestic city or an overseas area).
 */
public class FilterShipmentArea implements Serializable {
    private FilterArea defaultArea;
    private List<FilterDomestic> domestic;
    private Location location;

    public FilterArea getDefaultArea() {
        return defaultArea;
    }

    public List<FilterDomestic> getDomestic() {
        return domestic;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location implements Serializable {
        private LocationDomestic domestic;
        private FilterArea overseas;

        public LocationDomestic getDomestic() {
            return domestic;
        }

        public FilterArea getOverseas() {
            return overseas;
        }
    }

    public static class LocationDomestic implements Serializable {
        private FilterArea city;

        public FilterArea getCity() {
            return city;
        }
    }
}

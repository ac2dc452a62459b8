package com.hs.yjseller.statistics;

/**
 * The page view chart of this week: the metric page of BaseProjectFragment for time type 1.
 */
public class ThisWeekGraphPVFragment_ extends BaseProjectFragment {

    public ThisWeekGraphPVFragment_() {
        setCurrentTimeType(1);
        setCurrentFragmentType(INDEX_SHOP_SCANNED_COUNT);
    }
}

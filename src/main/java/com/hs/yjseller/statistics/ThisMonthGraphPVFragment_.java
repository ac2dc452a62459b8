package com.hs.yjseller.statistics;

/**
 * The page view chart of this month: the metric page of BaseProjectFragment for time type 2.
 */
public class ThisMonthGraphPVFragment_ extends BaseProjectFragment {

    public ThisMonthGraphPVFragment_() {
        setCurrentTimeType(2);
        setCurrentFragmentType(INDEX_SHOP_SCANNED_COUNT);
    }
}

package com.hs.yjseller.statistics;

/**
 * The visitor chart of this week: the metric page of BaseProjectFragment for time type 1.
 */
public class ThisWeekGraphUVFragment_ extends BaseProjectFragment {

    public ThisWeekGraphUVFragment_() {
        setCurrentTimeType(1);
        setCurrentFragmentType(INDEX_SHOP_VISITOR_COUNT);
    }
}

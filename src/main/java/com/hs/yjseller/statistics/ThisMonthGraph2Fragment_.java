package com.hs.yjseller.statistics;

/**
 * The income chart of this month: the metric page of BaseProjectFragment for time type 2.
 */
public class ThisMonthGraph2Fragment_ extends BaseProjectFragment {

    public ThisMonthGraph2Fragment_() {
        setCurrentTimeType(2);
        setCurrentFragmentType(INDEX_SHOP_INCOME);
    }
}

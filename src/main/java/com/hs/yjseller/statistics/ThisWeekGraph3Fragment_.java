package com.hs.yjseller.statistics;

/**
 * The trading volume chart of this week: the metric page of BaseProjectFragment for time type 1.
 */
public class ThisWeekGraph3Fragment_ extends BaseProjectFragment {

    public ThisWeekGraph3Fragment_() {
        setCurrentTimeType(1);
        setCurrentFragmentType(INDEX_SHOP_TRADING_VOLUME);
    }
}

package com.hs.yjseller.statistics;

/**
 * The trading volume chart of this month: the metric page of BaseProjectFragment for time type 2.
 */
public class ThisMonthGraph3Fragment_ extends BaseProjectFragment {

    public ThisMonthGraph3Fragment_() {
        setCurrentTimeType(2);
        setCurrentFragmentType(INDEX_SHOP_TRADING_VOLUME);
    }
}

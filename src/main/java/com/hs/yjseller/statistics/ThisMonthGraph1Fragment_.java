package com.hs.yjseller.statistics;

/**
 * The order count chart of this month: the metric page of BaseProjectFragment for time type 2.
 */
public class ThisMonthGraph1Fragment_ extends BaseProjectFragment {

    public ThisMonthGraph1Fragment_() {
        setCurrentTimeType(2);
        setCurrentFragmentType(INDEX_SHOP_ORDER_COUNT);
    }
}

package com.hs.yjseller.statistics;

/**
 * The this-year page: the time page of BaseTimeFragment for time type 3.
 */
public class ThisYearFragment_ extends BaseTimeFragment {

    public ThisYearFragment_() {
        setTimeIndex(3);
    }
}

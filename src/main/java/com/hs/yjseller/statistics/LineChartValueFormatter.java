/*
 * Each chart value becomes its label through TextUtils.decimalFormatInteger, so the label depends
 * only on the value passed in.
 */
package com.hs.yjseller.statistics;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.hs.yjseller.utils.TextUtils;

/**
 * Value labels of the count charts (orders, visitors): whole numbers.
 */
class LineChartValueFormatter implements ValueFormatter {
    final StatisticsHandler handler;

    LineChartValueFormatter(StatisticsHandler handler, boolean backGroundRed) {
        this.handler = handler;
    }

    @Override
    public String getFormattedValue(float value) {
        return TextUtils.decimalFormatInteger(value);
    }
}

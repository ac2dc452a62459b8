/*
 * Each chart value becomes its label through TextUtils.decimalFormat, so the label depends only on
 * the value passed in.
 */
package com.hs.yjseller.statistics;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.hs.yjseller.utils.TextUtils;

/**
 * Value labels of the money charts: two decimals.
 */
class MoneyValueFormatter implements ValueFormatter {
    final StatisticsHandler handler;

    MoneyValueFormatter(StatisticsHandler handler) {
        this.handler = handler;
    }

    @Override
    public String getFormattedValue(float value) {
        return TextUtils.decimalFormat(value);
    }
}

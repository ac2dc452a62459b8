/*
 * Creates the today fragment: build() instantiates StatisticsTodayFragment_, which handles its
 * views, and gives it the arguments gathered by FragmentBuilder.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class StatisticsTodayFragment_$FragmentBuilder_
        extends FragmentBuilder<StatisticsTodayFragment_$FragmentBuilder_, StatisticsTodayFragment> {

    @Override
    public StatisticsTodayFragment build() {
        StatisticsTodayFragment_ fragment_ = new StatisticsTodayFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

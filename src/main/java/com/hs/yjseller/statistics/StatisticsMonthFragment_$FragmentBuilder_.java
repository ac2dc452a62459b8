/*
 * Builds the month statistics fragment: build() creates the StatisticsMonthFragment_ subclass,
 * which binds its own views, and attaches the argument bundle collected by FragmentBuilder.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class StatisticsMonthFragment_$FragmentBuilder_
        extends FragmentBuilder<StatisticsMonthFragment_$FragmentBuilder_, StatisticsMonthFragment> {

    @Override
    public StatisticsMonthFragment build() {
        StatisticsMonthFragment_ fragment_ = new StatisticsMonthFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

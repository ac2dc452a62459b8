/*
 * Produces the week fragment: build() makes a StatisticsWeekFragment_, the subclass that binds
 * views, and sets the builder's argument bundle on it.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class StatisticsWeekFragment_$FragmentBuilder_
        extends FragmentBuilder<StatisticsWeekFragment_$FragmentBuilder_, StatisticsWeekFragment> {

    @Override
    public StatisticsWeekFragment build() {
        StatisticsWeekFragment_ fragment_ = new StatisticsWeekFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

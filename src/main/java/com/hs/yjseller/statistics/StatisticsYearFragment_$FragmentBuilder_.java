/*
 * Makes the year fragment: build() returns a new StatisticsYearFragment_, which binds its own
 * views, carrying the arguments set on this builder.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class StatisticsYearFragment_$FragmentBuilder_
        extends FragmentBuilder<StatisticsYearFragment_$FragmentBuilder_, StatisticsYearFragment> {

    @Override
    public StatisticsYearFragment build() {
        StatisticsYearFragment_ fragment_ = new StatisticsYearFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

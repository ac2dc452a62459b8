/*
 * Builds the view-binding subclass ThisYearGraphUVFragment_ and hands it the arguments bundle
 * gathered by the FragmentBuilder base.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class ThisYearGraphUVFragment_$FragmentBuilder_ extends FragmentBuilder<ThisYearGraphUVFragment_$FragmentBuilder_, ThisYearGraphUVFragment> {

    @Override
    public ThisYearGraphUVFragment build() {
        ThisYearGraphUVFragment_ fragment_ = new ThisYearGraphUVFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

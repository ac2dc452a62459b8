/*
 * Creates a NearlyYearFragment_ instance, attaches this builder's argument bundle, and returns it
 * as a NearlyYearFragment.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyYearFragment_$FragmentBuilder_ extends FragmentBuilder<NearlyYearFragment_$FragmentBuilder_, NearlyYearFragment>
{
    public NearlyYearFragment build()
    {
        NearlyYearFragment_ fragment_ = new NearlyYearFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

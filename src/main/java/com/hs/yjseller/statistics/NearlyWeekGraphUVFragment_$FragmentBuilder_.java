/*
 * Creates a NearlyWeekGraphUVFragment_ instance and gives it the argument bundle this builder
 * collected, returning it under the base fragment type.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyWeekGraphUVFragment_$FragmentBuilder_ extends FragmentBuilder<NearlyWeekGraphUVFragment_$FragmentBuilder_, NearlyWeekGraphUVFragment>
{
    public NearlyWeekGraphUVFragment build()
    {
        NearlyWeekGraphUVFragment_ fragment_ = new NearlyWeekGraphUVFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

/*
 * Creates a NearlyYearGraph2Fragment_ instance and gives it the argument bundle this builder
 * collected, returning it under the base fragment type.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyYearGraph2Fragment_$FragmentBuilder_ extends FragmentBuilder<NearlyYearGraph2Fragment_$FragmentBuilder_, NearlyYearGraph2Fragment>
{
    public NearlyYearGraph2Fragment build()
    {
        NearlyYearGraph2Fragment_ fragment_ = new NearlyYearGraph2Fragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

/*
 * Creates a NearlyYearGraph1Fragment_ instance and gives it the argument bundle this builder
 * collected, returning it under the base fragment type.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyYearGraph1Fragment_$FragmentBuilder_ extends FragmentBuilder<NearlyYearGraph1Fragment_$FragmentBuilder_, NearlyYearGraph1Fragment>
{
    public NearlyYearGraph1Fragment build()
    {
        NearlyYearGraph1Fragment_ fragment_ = new NearlyYearGraph1Fragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

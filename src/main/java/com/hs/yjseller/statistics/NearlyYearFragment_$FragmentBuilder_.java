package com.hs.yjseller.statistics;

import org.a.a.a.c;

public class NearlyYearFragment_$FragmentBuilder_ extends c<NearlyYearFragment_$FragmentBuilder_, NearlyYearFragment>
{
    public NearlyYearFragment build()
    {
        // Always builds the binding subclass, with the builder's args as its arguments.
        NearlyYearFragment_ fragment_ = new NearlyYearFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

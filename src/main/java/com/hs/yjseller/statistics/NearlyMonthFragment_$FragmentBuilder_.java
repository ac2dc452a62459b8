/*
 * Builder whose build creates a NearlyMonthFragment_ and attaches the arguments bundle collected
 * so far.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyMonthFragment_$FragmentBuilder_
    extends FragmentBuilder<NearlyMonthFragment_$FragmentBuilder_, NearlyMonthFragment>
{


    @Override
    public NearlyMonthFragment build() {
        NearlyMonthFragment_ fragment_ = new NearlyMonthFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

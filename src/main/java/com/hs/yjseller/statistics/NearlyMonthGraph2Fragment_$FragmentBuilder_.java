/*
 * Builder whose build creates a NearlyMonthGraph2Fragment_ and attaches the arguments bundle
 * collected so far.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyMonthGraph2Fragment_$FragmentBuilder_
    extends FragmentBuilder<NearlyMonthGraph2Fragment_$FragmentBuilder_, NearlyMonthGraph2Fragment>
{


    @Override
    public NearlyMonthGraph2Fragment build() {
        NearlyMonthGraph2Fragment_ fragment_ = new NearlyMonthGraph2Fragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

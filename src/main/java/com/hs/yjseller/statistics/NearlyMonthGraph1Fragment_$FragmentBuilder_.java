/*
 * Builder whose build creates a NearlyMonthGraph1Fragment_ and attaches the arguments bundle
 * collected so far.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyMonthGraph1Fragment_$FragmentBuilder_
    extends FragmentBuilder<NearlyMonthGraph1Fragment_$FragmentBuilder_, NearlyMonthGraph1Fragment>
{


    @Override
    public NearlyMonthGraph1Fragment build() {
        NearlyMonthGraph1Fragment_ fragment_ = new NearlyMonthGraph1Fragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

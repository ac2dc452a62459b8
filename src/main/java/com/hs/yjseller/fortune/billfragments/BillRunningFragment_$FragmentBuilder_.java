/*
 * Builds a BillRunningFragment_, the subclass that binds views, and attaches the arguments bundle
 * gathered by the FragmentBuilder base before returning it.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillRunningFragment_$FragmentBuilder_
     extends
     FragmentBuilder<BillRunningFragment_$FragmentBuilder_, BillRunningFragment>
{

    @Override
    public BillRunningFragment build() {
        BillRunningFragment_ fragment_ = new BillRunningFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

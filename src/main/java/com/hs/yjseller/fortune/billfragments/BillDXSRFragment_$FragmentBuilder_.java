/*
 * Builds a BillDXSRFragment_, the subclass that binds views, and attaches the arguments bundle
 * gathered by the FragmentBuilder base before returning it.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillDXSRFragment_$FragmentBuilder_
     extends
     FragmentBuilder<BillDXSRFragment_$FragmentBuilder_, BillDXSRFragment>
{

    @Override
    public BillDXSRFragment build() {
        BillDXSRFragment_ fragment_ = new BillDXSRFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

/*
 * Builds a BillIncomeFragment_, the subclass that binds views, and attaches the arguments bundle
 * gathered by the FragmentBuilder base before returning it.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillIncomeFragment_$FragmentBuilder_
     extends
     FragmentBuilder<BillIncomeFragment_$FragmentBuilder_, BillIncomeFragment>
{

    @Override
    public BillIncomeFragment build() {
        BillIncomeFragment_ fragment_ = new BillIncomeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

/*
 * Builds a BillUndeterminedFragment_ and attaches the arguments gathered by the FragmentBuilder
 * base, so callers get the subclass that binds its views.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillUndeterminedFragment_$FragmentBuilder_
    extends FragmentBuilder<BillUndeterminedFragment_$FragmentBuilder_, BillUndeterminedFragment>
{


    @Override
    public BillUndeterminedFragment build() {
        BillUndeterminedFragment_ fragment_ = new BillUndeterminedFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

/*
 * Creates a BillZYSRFragment_, hands it the builder's args Bundle as its arguments, and returns it
 * typed as BillZYSRFragment.
 */
package com.hs.yjseller.fortune.billfragments;

public class BillZYSRFragment_$FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<BillZYSRFragment_$FragmentBuilder_, BillZYSRFragment> {

    @Override
    public BillZYSRFragment build() {
        BillZYSRFragment_ fragment_ = new BillZYSRFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

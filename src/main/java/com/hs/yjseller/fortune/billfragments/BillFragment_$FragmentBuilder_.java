/*
 * Creates a BillFragment_ and gives it the argument bundle gathered by the FragmentBuilder base
 * class, as an alternative to BillFragment.newInstance.
 */
package com.hs.yjseller.fortune.billfragments;

public class BillFragment_$FragmentBuilder_
    extends org.androidannotations.api.builder.FragmentBuilder<BillFragment_$FragmentBuilder_, BillFragment>
{

    public BillFragment_$FragmentBuilder_()
    {
    }

    @Override
    public BillFragment build()
    {
        BillFragment_ fragment_ = new BillFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

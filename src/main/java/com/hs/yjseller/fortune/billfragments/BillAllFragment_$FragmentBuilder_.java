/*
 * Builds a BillAllFragment_ carrying the builder's argument bundle, so callers get the subclass
 * that binds listView and runs afterViews.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillAllFragment_$FragmentBuilder_ extends FragmentBuilder<BillAllFragment_$FragmentBuilder_, BillAllFragment>
{

    public BillAllFragment_$FragmentBuilder_()
    {
    }

    public BillAllFragment build()
    {
        BillAllFragment_ billallfragment_ = new BillAllFragment_();
        billallfragment_.setArguments(args);
        return billallfragment_;
    }
}

/*
 * Creates a GoodStuffFragment_ and gives it the argument bundle collected by the inherited
 * FragmentBuilder before returning it.
 */
package com.hs.yjseller.goodstuff;

public class GoodStuffFragment_$FragmentBuilder_
    extends org.androidannotations.api.builder.FragmentBuilder<GoodStuffFragment_$FragmentBuilder_, GoodStuffFragment>
{

    @Override
    public GoodStuffFragment build()
    {
        GoodStuffFragment_ fragment_ = new GoodStuffFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

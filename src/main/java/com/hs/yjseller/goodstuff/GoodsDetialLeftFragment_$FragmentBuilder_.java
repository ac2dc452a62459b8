/*
 * Creates a GoodsDetialLeftFragment_ and gives it the argument bundle collected by the inherited
 * FragmentBuilder before returning it as the base type.
 */
package com.hs.yjseller.goodstuff;

public class GoodsDetialLeftFragment_$FragmentBuilder_
    extends org.androidannotations.api.builder.FragmentBuilder<GoodsDetialLeftFragment_$FragmentBuilder_, GoodsDetialLeftFragment>
{

    @Override
    public GoodsDetialLeftFragment build()
    {
        GoodsDetialLeftFragment_ fragment_ = new GoodsDetialLeftFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

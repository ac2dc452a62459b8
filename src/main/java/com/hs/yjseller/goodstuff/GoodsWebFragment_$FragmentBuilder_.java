/*
 * Creates a GoodsWebFragment_ and gives it the argument bundle collected by the inherited
 * FragmentBuilder before returning it.
 */
package com.hs.yjseller.goodstuff;

public class GoodsWebFragment_$FragmentBuilder_
    extends org.androidannotations.api.builder.FragmentBuilder<GoodsWebFragment_$FragmentBuilder_, GoodsWebFragment>
{

    @Override
    public GoodsWebFragment build()
    {
        GoodsWebFragment_ fragment_ = new GoodsWebFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

/*
 * Builds a CloudGoodsFragment_ carrying the arguments collected by the FragmentBuilder base, so
 * callers get the view-binding subclass.
 */
package com.hs.yjseller.shopmamager;

import org.androidannotations.api.builder.FragmentBuilder;

public class CloudGoodsFragment_$FragmentBuilder_
        extends FragmentBuilder<CloudGoodsFragment_$FragmentBuilder_, CloudGoodsFragment>
{


    @Override
    public CloudGoodsFragment build() {
        CloudGoodsFragment_ fragment_ = new CloudGoodsFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

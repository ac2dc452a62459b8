/*
 * Creates a ThisMonthFragment_, the subclass that binds its views, and hands it the argument
 * bundle gathered by FragmentBuilder.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class ThisMonthFragment_$FragmentBuilder_
        extends FragmentBuilder<ThisMonthFragment_$FragmentBuilder_, ThisMonthFragment> {

    @Override
    public ThisMonthFragment build() {
        ThisMonthFragment_ fragment_ = new ThisMonthFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

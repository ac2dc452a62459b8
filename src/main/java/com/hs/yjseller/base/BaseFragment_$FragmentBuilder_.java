/*
 * Creates BaseFragment_ instances that carry the builder's argument bundle.
 */
package com.hs.yjseller.base;

import org.androidannotations.api.builder.FragmentBuilder;

public class BaseFragment_$FragmentBuilder_
    extends FragmentBuilder<BaseFragment_$FragmentBuilder_, BaseFragment> {

    /**
     * Returns the subclass that wires view binding, not a plain BaseFragment.
     */
    @Override
    public BaseFragment build() {
        BaseFragment_ fragment_ = new BaseFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

/*
 * Creates a BillZJSKFragment_ with the builder's collected arguments, so callers get the subclass
 * that binds its views.
 */
package com.hs.yjseller.fortune.billfragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class BillZJSKFragment_$FragmentBuilder_
    extends FragmentBuilder<BillZJSKFragment_$FragmentBuilder_, BillZJSKFragment>
{


    @Override
    public BillZJSKFragment build() {
        BillZJSKFragment_ fragment_ = new BillZJSKFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

/*
 * Creates a WholesaleListFragment_ and hands it the arguments collected in the inherited args
 * bundle.
 */
package com.hs.yjseller.wholesale;

import org.androidannotations.api.builder.FragmentBuilder;

public class WholesaleListFragment_$FragmentBuilder_ extends FragmentBuilder<WholesaleListFragment_$FragmentBuilder_, WholesaleListFragment> {
    public WholesaleListFragment_$FragmentBuilder_() {
        super();
    }

    public WholesaleListFragment build() {
        WholesaleListFragment_ fragment = new WholesaleListFragment_();
        // Arguments are set before the fragment is returned, so they are present when it is
        // attached.
        fragment.setArguments(this.args);

        return fragment;
    }
}

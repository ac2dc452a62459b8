/*
 * Creates a WholesaleGridFragment_ and hands it the arguments collected in the inherited args
 * bundle.
 */
package com.hs.yjseller.wholesale;

import org.androidannotations.api.builder.FragmentBuilder;

public class WholesaleGridFragment_$FragmentBuilder_ extends FragmentBuilder<WholesaleGridFragment_$FragmentBuilder_, WholesaleGridFragment> {
    public WholesaleGridFragment_$FragmentBuilder_() {
        super();
    }

    public WholesaleGridFragment build() {
        WholesaleGridFragment_ fragment = new WholesaleGridFragment_();
        // Arguments are set before the fragment is returned, so they are present when it is
        // attached.
        fragment.setArguments(this.args);

        return fragment;
    }
}

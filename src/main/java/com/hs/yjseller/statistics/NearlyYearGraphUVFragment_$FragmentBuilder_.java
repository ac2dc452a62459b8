/*
 * Builds a NearlyYearGraphUVFragment. It creates the NearlyYearGraphUVFragment_ subclass and gives
 * it the arguments bundle collected by the AndroidAnnotations FragmentBuilder.
 */
package com.hs.yjseller.statistics;

public class NearlyYearGraphUVFragment_$FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<NearlyYearGraphUVFragment_$FragmentBuilder_, NearlyYearGraphUVFragment> {
    public NearlyYearGraphUVFragment build() {
        NearlyYearGraphUVFragment_ fragment_ = new NearlyYearGraphUVFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

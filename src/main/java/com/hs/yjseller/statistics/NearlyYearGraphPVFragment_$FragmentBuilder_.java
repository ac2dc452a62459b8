/*
 * Builds a NearlyYearGraphPVFragment. It creates the NearlyYearGraphPVFragment_ subclass and
 * passes it the arguments bundle collected by the AndroidAnnotations FragmentBuilder.
 */
package com.hs.yjseller.statistics;

public class NearlyYearGraphPVFragment_$FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<NearlyYearGraphPVFragment_$FragmentBuilder_, NearlyYearGraphPVFragment> {
    public NearlyYearGraphPVFragment build() {
        NearlyYearGraphPVFragment_ fragment_ = new NearlyYearGraphPVFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

/*
 * Builds a NearlyYearGraph3Fragment. It creates the NearlyYearGraph3Fragment_ subclass and hands
 * it the arguments bundle collected by the AndroidAnnotations FragmentBuilder.
 */
package com.hs.yjseller.statistics;

public class NearlyYearGraph3Fragment_$FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<NearlyYearGraph3Fragment_$FragmentBuilder_, NearlyYearGraph3Fragment> {
    public NearlyYearGraph3Fragment build() {
        NearlyYearGraph3Fragment_ fragment_ = new NearlyYearGraph3Fragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

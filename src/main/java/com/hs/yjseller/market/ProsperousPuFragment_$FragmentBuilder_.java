/*
 * Creates a ProsperousPuFragment_ in build and gives it the arguments Bundle collected by the
 * FragmentBuilder base.
 */
package com.hs.yjseller.market;

import org.androidannotations.api.builder.FragmentBuilder;

public class ProsperousPuFragment_$FragmentBuilder_ extends FragmentBuilder<ProsperousPuFragment_$FragmentBuilder_, ProsperousPuFragment> {


    @Override
    public ProsperousPuFragment build() {
    	ProsperousPuFragment_ fragment_ = new ProsperousPuFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

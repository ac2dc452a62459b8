/*
 * Creates a ProsperousPuListFragment_ in build and gives it the builder's arguments Bundle, which
 * is where initUI later looks for the "label" key.
 */
package com.hs.yjseller.market;

import org.androidannotations.api.builder.FragmentBuilder;

public class ProsperousPuListFragment_$FragmentBuilder_ extends FragmentBuilder<ProsperousPuListFragment_$FragmentBuilder_, ProsperousPuListFragment> {


    @Override
    public ProsperousPuListFragment build() {
    	ProsperousPuListFragment_ fragment_ = new ProsperousPuListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

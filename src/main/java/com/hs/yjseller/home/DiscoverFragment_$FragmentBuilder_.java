/*
 * Builds a DiscoverFragment_, the subclass that inflates the layout and binds listeners, rather
 * than the plain fragment, and hands it the argument bundle collected by FragmentBuilder.
 */
package com.hs.yjseller.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class DiscoverFragment_$FragmentBuilder_
    extends FragmentBuilder<DiscoverFragment_$FragmentBuilder_, DiscoverFragment>
{


    @Override
    public DiscoverFragment build() {
        DiscoverFragment_ fragment_ = new DiscoverFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}

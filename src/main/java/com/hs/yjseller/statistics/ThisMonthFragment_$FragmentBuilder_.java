package com.hs.yjseller.statistics;

import org.a.a.a.c;

public class ThisMonthFragment_$FragmentBuilder_
        extends c<ThisMonthFragment_$FragmentBuilder_, ThisMonthFragment> {

    @Override
    public ThisMonthFragment build() {
        // Builds the generated subclass. Arguments must be set before the fragment is added.
        ThisMonthFragment_ fragment_ = new ThisMonthFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}

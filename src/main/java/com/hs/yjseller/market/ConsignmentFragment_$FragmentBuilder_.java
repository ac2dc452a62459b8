/*
 * Builds a ConsignmentFragment_ and passes it the arguments gathered by the FragmentBuilder base
 * class.
 */
package com.hs.yjseller.market;

import org.androidannotations.api.builder.FragmentBuilder;

public class ConsignmentFragment_$FragmentBuilder_
    extends FragmentBuilder<ConsignmentFragment_$FragmentBuilder_, ConsignmentFragment>
{

    @Override
    public ConsignmentFragment build()
    {
        ConsignmentFragment_ consignmentfragment_ = new ConsignmentFragment_();
        consignmentfragment_.setArguments(args);
        return consignmentfragment_;
    }
}

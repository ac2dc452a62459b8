/*
 * Creates an OrderManagerFragment_ and hands it the arguments Bundle collected by the base
 * builder. Callers obtain it through OrderManagerFragment_.builder().
 */
package com.hs.yjseller.ordermanager;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderManagerFragment_$FragmentBuilder_
   extends FragmentBuilder<OrderManagerFragment_$FragmentBuilder_, OrderManagerFragment>
{


   @Override
   public OrderManagerFragment build()
   {
     OrderManagerFragment_ fragment_ = new OrderManagerFragment_();
           fragment_.setArguments(args);
           return fragment_;
  }
}

/*
 * Creates a NearlyWeekGraphPVFragment_ and hands it the argument bundle collected through the
 * FragmentBuilder base class.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyWeekGraphPVFragment_$FragmentBuilder_ extends FragmentBuilder<NearlyWeekGraphPVFragment_$FragmentBuilder_, NearlyWeekGraphPVFragment> {

   public NearlyWeekGraphPVFragment build() {
      NearlyWeekGraphPVFragment_ fragment_ = new NearlyWeekGraphPVFragment_();
      fragment_.setArguments(this.args);
      return fragment_;
   }
}

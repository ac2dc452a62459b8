/*
 * Creates a NearlyWeekGraph2Fragment_ and hands it the argument bundle collected through the
 * FragmentBuilder base class.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyWeekGraph2Fragment_$FragmentBuilder_ extends FragmentBuilder<NearlyWeekGraph2Fragment_$FragmentBuilder_, NearlyWeekGraph2Fragment> {

   public NearlyWeekGraph2Fragment build() {
      NearlyWeekGraph2Fragment_ fragment_ = new NearlyWeekGraph2Fragment_();
      fragment_.setArguments(this.args);
      return fragment_;
   }
}

/*
 * Creates a NearlyWeekGraph1Fragment_ and hands it the argument bundle collected through the
 * FragmentBuilder base class.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyWeekGraph1Fragment_$FragmentBuilder_ extends FragmentBuilder<NearlyWeekGraph1Fragment_$FragmentBuilder_, NearlyWeekGraph1Fragment> {

   public NearlyWeekGraph1Fragment build() {
      NearlyWeekGraph1Fragment_ fragment_ = new NearlyWeekGraph1Fragment_();
      fragment_.setArguments(this.args);
      return fragment_;
   }
}

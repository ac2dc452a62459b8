/*
 * Creates a NearlyWeekGraph3Fragment_ and hands it the argument bundle collected through the
 * FragmentBuilder base class.
 */
package com.hs.yjseller.statistics;

import org.androidannotations.api.builder.FragmentBuilder;

public class NearlyWeekGraph3Fragment_$FragmentBuilder_ extends FragmentBuilder<NearlyWeekGraph3Fragment_$FragmentBuilder_, NearlyWeekGraph3Fragment> {

   public NearlyWeekGraph3Fragment build() {
      NearlyWeekGraph3Fragment_ fragment_ = new NearlyWeekGraph3Fragment_();
      fragment_.setArguments(this.args);
      return fragment_;
   }
}

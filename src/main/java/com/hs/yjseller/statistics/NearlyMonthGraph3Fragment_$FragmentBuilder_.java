/*
 * Creates a NearlyMonthGraph3Fragment_ and gives it the argument bundle collected by the builder,
 * returning it as the base fragment type.
 */
package com.hs.yjseller.statistics;

public class NearlyMonthGraph3Fragment_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<NearlyMonthGraph3Fragment_$FragmentBuilder_, NearlyMonthGraph3Fragment> {

	@Override
	public NearlyMonthGraph3Fragment build() {
		NearlyMonthGraph3Fragment_ fragment_ = new NearlyMonthGraph3Fragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

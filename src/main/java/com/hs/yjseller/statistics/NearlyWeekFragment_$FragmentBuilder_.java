/*
 * Creates a NearlyWeekFragment_ and sets the builder's collected arguments on it before returning
 * it.
 */
package com.hs.yjseller.statistics;

public class NearlyWeekFragment_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<NearlyWeekFragment_$FragmentBuilder_, NearlyWeekFragment> {

	@Override
	public NearlyWeekFragment build() {
		NearlyWeekFragment_ fragment_ = new NearlyWeekFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

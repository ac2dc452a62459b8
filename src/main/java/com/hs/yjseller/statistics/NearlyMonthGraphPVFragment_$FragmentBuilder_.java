/*
 * Creates a NearlyMonthGraphPVFragment_ and sets the builder's collected arguments on it before
 * returning it.
 */
package com.hs.yjseller.statistics;

public class NearlyMonthGraphPVFragment_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<NearlyMonthGraphPVFragment_$FragmentBuilder_, NearlyMonthGraphPVFragment> {

	@Override
	public NearlyMonthGraphPVFragment build() {
		NearlyMonthGraphPVFragment_ fragment_ = new NearlyMonthGraphPVFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

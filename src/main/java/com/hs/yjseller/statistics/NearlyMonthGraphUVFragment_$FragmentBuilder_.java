/*
 * Creates a NearlyMonthGraphUVFragment_ and sets the builder's argument bundle on it before
 * returning it.
 */
package com.hs.yjseller.statistics;

public class NearlyMonthGraphUVFragment_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<NearlyMonthGraphUVFragment_$FragmentBuilder_, NearlyMonthGraphUVFragment> {

	@Override
	public NearlyMonthGraphUVFragment build() {
		NearlyMonthGraphUVFragment_ fragment_ = new NearlyMonthGraphUVFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

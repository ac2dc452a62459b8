/*
 * Builds a ThisMonthGraphUVFragment_ and attaches the builder's argument Bundle to it before
 * returning it to the caller.
 */
package com.hs.yjseller.statistics;

public class ThisMonthGraphUVFragment_$FragmentBuilder_
		extends
		org.androidannotations.api.builder.FragmentBuilder<ThisMonthGraphUVFragment_$FragmentBuilder_, ThisMonthGraphUVFragment> {

	@Override
	public ThisMonthGraphUVFragment build() {
		ThisMonthGraphUVFragment_ fragment_ = new ThisMonthGraphUVFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

/*
 * Builds a ThisWeekFragment_ and attaches the builder's argument Bundle to it before returning it.
 */
package com.hs.yjseller.statistics;

public class ThisWeekFragment_$FragmentBuilder_
		extends
		org.androidannotations.api.builder.FragmentBuilder<ThisWeekFragment_$FragmentBuilder_, ThisWeekFragment> {

	@Override
	public ThisWeekFragment build() {
		ThisWeekFragment_ fragment_ = new ThisWeekFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

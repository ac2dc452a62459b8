/*
 * Builds a ThisWeekGraph1Fragment_ and attaches the builder's argument Bundle to it before
 * returning it to the caller.
 */
package com.hs.yjseller.statistics;

public class ThisWeekGraph1Fragment_$FragmentBuilder_
		extends
		org.androidannotations.api.builder.FragmentBuilder<ThisWeekGraph1Fragment_$FragmentBuilder_, ThisWeekGraph1Fragment> {

	@Override
	public ThisWeekGraph1Fragment build() {
		ThisWeekGraph1Fragment_ fragment_ = new ThisWeekGraph1Fragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

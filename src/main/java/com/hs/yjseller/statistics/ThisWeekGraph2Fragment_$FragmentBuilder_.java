/*
 * Builds a ThisWeekGraph2Fragment_ and attaches the builder's argument Bundle to it before
 * returning it to the caller.
 */
package com.hs.yjseller.statistics;

public class ThisWeekGraph2Fragment_$FragmentBuilder_
		extends
		org.androidannotations.api.builder.FragmentBuilder<ThisWeekGraph2Fragment_$FragmentBuilder_, ThisWeekGraph2Fragment> {

	@Override
	public ThisWeekGraph2Fragment build() {
		ThisWeekGraph2Fragment_ fragment_ = new ThisWeekGraph2Fragment_();
		fragment_.setArguments(args);
		return fragment_;
	}
}

/*
 * Creates a HomepageFragment_ and passes it the arguments Bundle gathered by the builder through
 * setArguments.
 */
package com.hs.yjseller.home;

@SuppressWarnings("all")
public class HomepageFragment_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<HomepageFragment_$FragmentBuilder_,HomepageFragment>{

	@Override
	public HomepageFragment build() {
		HomepageFragment_ homepageFragment_ = new HomepageFragment_();
		homepageFragment_.setArguments(args);
		return homepageFragment_;
	}

}

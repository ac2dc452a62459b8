/*
 * Builds the fragment as its ShopDecorationV1_2Fragment_ subclass and attaches the arguments
 * collected by the base builder.
 */
package com.hs.yjseller.shopmamager;

import org.androidannotations.api.builder.FragmentBuilder;

public class ShopDecorationV1_2Fragment_$FragmentBuilder_ extends FragmentBuilder<ShopDecorationV1_2Fragment_$FragmentBuilder_, ShopDecorationV1_2Fragment> {

	@Override
	public ShopDecorationV1_2Fragment build() {
		ShopDecorationV1_2Fragment_ fragment_ = new ShopDecorationV1_2Fragment_();
		fragment_.setArguments(args);
		return fragment_;
	}

}

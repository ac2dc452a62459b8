package com.hs.yjseller.shopmamager;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the intent that starts SlideshowManagerActivity_ (the shop goes in with extra(EXTRA_SHOP_KEY, shop)).
 */
public class SlideshowManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<SlideshowManagerActivity_$IntentBuilder_> {

    public SlideshowManagerActivity_$IntentBuilder_(Context context) {
        super(context, SlideshowManagerActivity_.class);
    }
}

/*
 * Builds an Intent for ShopManagerActivity_ and starts it for a result from whichever host made
 * the builder: a support fragment, a platform fragment or a plain Context.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

public class ShopManagerActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopManagerActivity_$IntentBuilder_> {
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public ShopManagerActivity_$IntentBuilder_(Context context) {
    super(context, ShopManagerActivity_.class);
  }

  public ShopManagerActivity_$IntentBuilder_(Fragment fragment) {
    super(fragment.getActivity(), ShopManagerActivity_.class);
    this.fragment = fragment;
  }

  public ShopManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), ShopManagerActivity_.class);
    this.fragmentSupport = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    // Each constructor sets at most one fragment field, and the support one is checked first; a
    // Context-built builder has neither and uses the base start.
    if (fragmentSupport != null)
      fragmentSupport.startActivityForResult(intent, requestCode);
    else if (fragment != null)
      fragment.startActivityForResult(intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

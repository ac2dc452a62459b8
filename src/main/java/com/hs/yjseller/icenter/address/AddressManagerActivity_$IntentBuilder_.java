/*
 * Builds the intent that opens AddressManagerActivity_ and starts it from an activity context, a
 * platform Fragment or a support Fragment. Each constructor records the fragment it was given, if
 * any, and startForResult uses that record so the result goes back to that fragment.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AddressManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<AddressManagerActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public AddressManagerActivity_$IntentBuilder_(Context context)
  {
    super(context, AddressManagerActivity_.class);
  }

  public AddressManagerActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), AddressManagerActivity_.class);
    this.fragment = fragment;
  }

  public AddressManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), AddressManagerActivity_.class);
    this.fragmentSupport = fragment;
  }

  public AddressManagerActivity_$IntentBuilder_ identityCardInfoInt(int identityCardInfoInt)
  {
    // The value is stored under identityCardInfoInt, the same key the receiver checks before
    // reading the int.
    return super.extra("identityCardInfoInt", identityCardInfoInt);
  }

  @Override
  public void startForResult(int requestCode)
  {
    // The support fragment is checked first, then the platform fragment. With neither, the base
    // builder starts from the context, so the constructor used decides where the result arrives.
    if (this.fragmentSupport != null)
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

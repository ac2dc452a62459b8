/*
 * Builds the intent that opens CreateAddressActivity_, optionally carrying an identityCardInfoInt
 * value, and launches it from an activity context, a platform Fragment or a support Fragment. The
 * fragment stored by the chosen constructor decides, in startForResult, which component calls
 * startActivityForResult and so receives the result.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CreateAddressActivity_$IntentBuilder_ extends ActivityIntentBuilder<CreateAddressActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public CreateAddressActivity_$IntentBuilder_(Context context)
  {
    super(context, CreateAddressActivity_.class);
  }

  public CreateAddressActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CreateAddressActivity_.class);
    this.fragment = fragment;
  }

  public CreateAddressActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CreateAddressActivity_.class);
    this.fragmentSupport = fragment;
  }

  public CreateAddressActivity_$IntentBuilder_ identityCardInfoInt(int identityCardInfoInt)
  {
    // The value is stored under identityCardInfoInt, the key CreateAddressActivity_ checks before
    // reading the int.
    return super.extra("identityCardInfoInt", identityCardInfoInt);
  }

  @Override
  public void startForResult(int requestCode)
  {
    // The order is the support fragment, then the platform fragment, then the base builder's
    // context.
    if (this.fragmentSupport != null)
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

/*
 * Builds the intent that opens ChooseAddressActivity_, carrying an identityCardInfoInt value and
 * an AddressInfo, and starts it from an activity, a platform Fragment or a support Fragment.
 * startForResult sends the launch through whichever fragment the builder was made with, so that
 * fragment receives the result.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.AddressInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChooseAddressActivity_$IntentBuilder_ extends ActivityIntentBuilder<ChooseAddressActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public ChooseAddressActivity_$IntentBuilder_(Context context)
  {
    super(context, ChooseAddressActivity_.class);
  }

  public ChooseAddressActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ChooseAddressActivity_.class);
    this.fragment = fragment;
  }

  public ChooseAddressActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ChooseAddressActivity_.class);
    this.fragmentSupport = fragment;
  }

  public ChooseAddressActivity_$IntentBuilder_ identityCardInfoInt(int identityCardInfoInt)
  {
    // The key identityCardInfoInt matches the constant and the lookup in ChooseAddressActivity_.
    return super.extra("identityCardInfoInt", identityCardInfoInt);
  }

  public ChooseAddressActivity_$IntentBuilder_ tempInfo(AddressInfo addressInfo)
  {
    // The method name and the key differ: the value goes under addressInfo, and the receiver reads
    // it back into tempInfo.
    return super.extra("addressInfo", addressInfo);
  }

  @Override
  public void startForResult(int requestCode)
  {
    // The support fragment wins over the platform fragment. With neither, the base builder starts
    // from the context.
    if (this.fragmentSupport != null)
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

/*
 * Builds the Intent for WalletAssetActivity_ and starts it from a Context, a platform Fragment or
 * a support Fragment. startForResult goes through the stored fragment when there is one, so the
 * result returns to it.
 */
package com.hs.yjseller.module.financial.wallet;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WalletAssetActivity_$IntentBuilder_
  extends ActivityIntentBuilder<WalletAssetActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public WalletAssetActivity_$IntentBuilder_(Context context)
  {
    super(context, WalletAssetActivity_.class);
  }
  
  public WalletAssetActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment must be attached, because its activity supplies the Context.
    super(fragment.getActivity(), WalletAssetActivity_.class);
    this.fragment_ = fragment;
  }
  
  public WalletAssetActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), WalletAssetActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // The support fragment is checked first, and each constructor sets at most one of the two
    // fields.
    if (this.fragmentSupport_ != null)
    {
      this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      return;
    }
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return;
    }
    super.startForResult(requestCode);
  }
}

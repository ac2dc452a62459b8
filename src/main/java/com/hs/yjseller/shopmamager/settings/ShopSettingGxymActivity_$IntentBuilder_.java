/*
 * Builds the intent that opens ShopSettingGxymActivity_ and starts it from a Context or from a
 * platform or support Fragment, whose host activity then serves as the context.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;

public class ShopSettingGxymActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopSettingGxymActivity_$IntentBuilder_>
{
  /**
   * At most one of these is set, by the matching fragment constructor; both stay null when the
   * builder is made from a Context.
   */
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public ShopSettingGxymActivity_$IntentBuilder_(Context context)
  {
    super(context, ShopSettingGxymActivity_.class);
  }
  
  public ShopSettingGxymActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ShopSettingGxymActivity_.class);
    this.fragment_ = fragment;
  }
  
  public ShopSettingGxymActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ShopSettingGxymActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  public void startForResult(int requestCode)
  {
    // The support fragment is tried first, then the platform one, so the result returns to that
    // fragment; with neither, the base builder starts from its context.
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

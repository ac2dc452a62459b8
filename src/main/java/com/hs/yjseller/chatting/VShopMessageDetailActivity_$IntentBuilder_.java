/*
 * Creates the Intent for VShopMessageDetailActivity_ and routes start-for-result calls. A
 * constructor stores the platform Fragment, the support Fragment, or neither when given only a
 * Context. startForResult uses whichever fragment is stored and otherwise defers to
 * ActivityIntentBuilder.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class VShopMessageDetailActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<VShopMessageDetailActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public VShopMessageDetailActivity_$IntentBuilder_(Context context)
  {
    super(context, VShopMessageDetailActivity_.class);
  }
  
  public VShopMessageDetailActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's getActivity() supplies the Context passed to the base builder.
    super(fragment.getActivity(), VShopMessageDetailActivity_.class);
    this.fragment_ = fragment;
  }
  
  public VShopMessageDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), VShopMessageDetailActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Starting through the stored fragment makes the result arrive in that fragment's
    // onActivityResult.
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

/*
 * Builds an Intent for FxFdMyRewardActivity_ and launches it from a Context, a platform Fragment
 * or a support Fragment. It keeps the fragment it was built from, so a launch for a result reports
 * back to that fragment.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FxFdMyRewardActivity_$IntentBuilder_
  extends ActivityIntentBuilder<FxFdMyRewardActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public FxFdMyRewardActivity_$IntentBuilder_(Context context)
  {
    super(context, FxFdMyRewardActivity_.class);
  }
  
  public FxFdMyRewardActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment must already be attached, because its activity supplies the intent's Context.
    super(fragment.getActivity(), FxFdMyRewardActivity_.class);
    this.fragment_ = fragment;
  }
  
  public FxFdMyRewardActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), FxFdMyRewardActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Each constructor sets at most one fragment field; with neither set, the launch falls back to
    // the Context.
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

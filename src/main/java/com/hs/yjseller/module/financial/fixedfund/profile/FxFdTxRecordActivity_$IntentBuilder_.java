/*
 * Builds the launch Intent for FxFdTxRecordActivity_, optionally carrying a page name extra. It
 * starts the activity from a Context, a platform Fragment or a support Fragment, so results return
 * to the fragment that launched it.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FxFdTxRecordActivity_$IntentBuilder_
  extends ActivityIntentBuilder<FxFdTxRecordActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public FxFdTxRecordActivity_$IntentBuilder_(Context context)
  {
    super(context, FxFdTxRecordActivity_.class);
  }
  
  public FxFdTxRecordActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), FxFdTxRecordActivity_.class);
    this.fragment_ = fragment;
  }
  
  public FxFdTxRecordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    // The support fragment must be attached, since its activity becomes the intent's Context.
    super(fragment.getActivity(), FxFdTxRecordActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  public FxFdTxRecordActivity_$IntentBuilder_ pageName(String pageName)
  {
    // The key must match the one FxFdTxRecordActivity_ reads in injectExtras_. The returned
    // builder allows more calls to be chained before start.
    return super.extra("pageName", pageName);
  }
  
  @Override
  public void startForResult(int requestCode)
  {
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

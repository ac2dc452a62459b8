/*
 * Produces the launch Intent for ViewAllNumActivity_ via ActivityIntentBuilder and records the
 * host that created it. The origin may be a Context, a platform Fragment or a support Fragment.
 * startForResult delivers the result request through the recorded fragment, or through the base
 * builder when no fragment was given.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ViewAllNumActivity_$IntentBuilder_
  extends ActivityIntentBuilder<ViewAllNumActivity_$IntentBuilder_>
{
  /**
   * Non-null only after the platform-Fragment constructor.
   */
  private Fragment fragment;
  /**
   * Non-null only after the support-Fragment constructor.
   */
  private android.support.v4.app.Fragment fragmentSupport;
  
  public ViewAllNumActivity_$IntentBuilder_(Context context)
  {
    super(context, ViewAllNumActivity_.class);
  }
  
  public ViewAllNumActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ViewAllNumActivity_.class);
    this.fragment = fragment;
  }
  
  public ViewAllNumActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ViewAllNumActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Only one constructor sets a fragment field, so at most one of these branches applies.
    if (this.fragmentSupport != null)
    {
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
      return;
    }
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
      return;
    }
    // Neither fragment is set, so the base builder launches from the context it was given.
    super.startForResult(requestCode);
  }
}

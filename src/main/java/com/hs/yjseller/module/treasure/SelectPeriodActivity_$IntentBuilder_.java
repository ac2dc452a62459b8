/*
 * Creates the launch Intent for SelectPeriodActivity_ through ActivityIntentBuilder and keeps
 * track of the host that asked for it. It can be constructed from a Context, a platform Fragment
 * or a support Fragment. startForResult routes the result request through the stored fragment when
 * there is one.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectPeriodActivity_$IntentBuilder_
  extends ActivityIntentBuilder<SelectPeriodActivity_$IntentBuilder_>
{
  /**
   * Filled only when the builder is constructed from a platform Fragment.
   */
  private Fragment fragment;
  /**
   * Filled only when the builder is constructed from a support Fragment.
   */
  private android.support.v4.app.Fragment fragmentSupport;
  
  public SelectPeriodActivity_$IntentBuilder_(Context context)
  {
    super(context, SelectPeriodActivity_.class);
  }
  
  public SelectPeriodActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), SelectPeriodActivity_.class);
    this.fragment = fragment;
  }
  
  public SelectPeriodActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), SelectPeriodActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Because only one constructor runs, at most one fragment field is non-null here.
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
    // Context-based builder: the base class starts the activity from the context.
    super.startForResult(requestCode);
  }
}

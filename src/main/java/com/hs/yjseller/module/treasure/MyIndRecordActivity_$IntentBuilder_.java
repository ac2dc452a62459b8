/*
 * Builds the Intent that starts MyIndRecordActivity_ on top of ActivityIntentBuilder, and
 * remembers which host created it. A plain Context, a platform Fragment or a support Fragment can
 * be the origin. startForResult then sends the result request through whichever fragment was
 * stored.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyIndRecordActivity_$IntentBuilder_
  extends ActivityIntentBuilder<MyIndRecordActivity_$IntentBuilder_>
{
  /**
   * Set only by the platform-Fragment constructor; null otherwise.
   */
  private Fragment fragment;
  /**
   * Set only by the support-Fragment constructor; null otherwise.
   */
  private android.support.v4.app.Fragment fragmentSupport;
  
  public MyIndRecordActivity_$IntentBuilder_(Context context)
  {
    super(context, MyIndRecordActivity_.class);
  }
  
  public MyIndRecordActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), MyIndRecordActivity_.class);
    this.fragment = fragment;
  }
  
  public MyIndRecordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), MyIndRecordActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Each constructor fills at most one fragment field, so at most one of these branches applies.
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
    // Built from a Context, with neither fragment set: the base builder starts the activity from
    // that context.
    super.startForResult(requestCode);
  }
}

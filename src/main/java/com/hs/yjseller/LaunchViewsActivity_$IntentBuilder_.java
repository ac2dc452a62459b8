/*
 * Builds the intent that opens LaunchViewsActivity_ from a Context, a platform Fragment or a
 * support Fragment, remembering the fragment so a start-for-result goes through it and the result
 * comes back to that fragment.
 */
package com.hs.yjseller;

import android.app.Fragment;
import android.content.Context;

public class LaunchViewsActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<LaunchViewsActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public LaunchViewsActivity_$IntentBuilder_(Context context)
  {
    super(context, LaunchViewsActivity_.class);
  }
  
  public LaunchViewsActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), LaunchViewsActivity_.class);
    this.fragment_ = fragment;
  }
  
  public LaunchViewsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), LaunchViewsActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  /**
   * Tries the support fragment first, then the platform fragment; when neither is set, as after
   * the Context constructor, the base builder starts the activity itself.
   */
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

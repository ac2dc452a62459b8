/*
 * Builds the Intent that opens CollegeMessageLocalActivity1_ and starts it from a Context, a
 * platform Fragment or a support Fragment. The constructor you pick records which fragment, if
 * any, owns the launch. startForResult then sends the request through that fragment, so the result
 * comes back to the fragment rather than to its host activity.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class CollegeMessageLocalActivity1_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeMessageLocalActivity1_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public CollegeMessageLocalActivity1_$IntentBuilder_(Context context)
  {
    super(context, CollegeMessageLocalActivity1_.class);
  }

  public CollegeMessageLocalActivity1_$IntentBuilder_(Fragment fragment)
  {
    // The host activity of the fragment supplies the Context for the Intent, and the fragment is
    // kept so results can be routed back to it.
    super(fragment.getActivity(), CollegeMessageLocalActivity1_.class);
    this.fragment_ = fragment;
  }

  public CollegeMessageLocalActivity1_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CollegeMessageLocalActivity1_.class);
    this.fragmentSupport_ = fragment;
  }

  public void startForResult(int requestCode)
  {
    // Each constructor sets at most one of the two fragment fields, so only one branch can apply.
    // With neither set, the plain Context start from the base builder is used.
    if (this.fragmentSupport_ != null)
      this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
    else if (this.fragment_ != null)
      this.fragment_.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

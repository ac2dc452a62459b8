/*
 * Builds the Intent that opens GoodsMessageActivity2_, starting from a Context, a platform
 * Fragment or a support Fragment. The constructor used records which fragment owns the launch.
 * startForResult sends the request through that fragment, so the result returns to it rather than
 * to the host activity.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class GoodsMessageActivity2_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsMessageActivity2_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public GoodsMessageActivity2_$IntentBuilder_(Context context)
  {
    super(context, GoodsMessageActivity2_.class);
  }

  public GoodsMessageActivity2_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's host activity is the Context for the Intent, and the fragment is kept to
    // route results back to it.
    super(fragment.getActivity(), GoodsMessageActivity2_.class);
    this.fragment_ = fragment;
  }

  public GoodsMessageActivity2_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), GoodsMessageActivity2_.class);
    this.fragmentSupport_ = fragment;
  }

  public void startForResult(int requestCode)
  {
    // At most one fragment field is ever set, by the constructor used. With neither set, the
    // Context-based start from the base builder applies.
    if (this.fragmentSupport_ != null)
      this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
    else if (this.fragment_ != null)
      this.fragment_.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

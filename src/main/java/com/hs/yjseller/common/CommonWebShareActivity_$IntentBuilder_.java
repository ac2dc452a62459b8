/*
 * Builds the Intent that opens CommonWebShareActivity_ and starts it from a Context, a platform
 * Fragment or a support Fragment. The fragment constructors take their Context from
 * fragment.getActivity() and keep the fragment. This lets startForResult deliver the result back
 * to that fragment instead of the activity.
 */
package com.hs.yjseller.common;

import android.app.Fragment;
import android.content.Context;

public class CommonWebShareActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<CommonWebShareActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;

  public CommonWebShareActivity_$IntentBuilder_(Context context)
  {
    super(context, CommonWebShareActivity_.class);
  }

  public CommonWebShareActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CommonWebShareActivity_.class);
    this.fragment_ = fragment;
  }

  public CommonWebShareActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CommonWebShareActivity_.class);
    this.fragmentSupport_ = fragment;
  }

  public void startForResult(int requestCode)
  {
    // The support fragment is checked first, then the platform fragment; with neither, the base
    // builder starts from the Context.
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

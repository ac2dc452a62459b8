/*
 * Builds the Intent that opens SharedProfitDialog_, storing the title, task id and two flags as
 * extras under the same keys that SharedProfitDialog_ reads back when it starts. Each setter
 * returns the builder, so calls can be chained. The constructor used decides who launches the
 * screen: a support fragment, a platform fragment, or the context handed to the base builder.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;

public class SharedProfitDialog_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<SharedProfitDialog_$IntentBuilder_>
{
  /**
   * Set only by the platform-fragment constructor. startForResult uses it only when
   * fragmentSupport is null.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public SharedProfitDialog_$IntentBuilder_(Context context)
  {
    super(context, SharedProfitDialog_.class);
  }

  /**
   * getActivity() is read once, here. The fragment should already be attached to an activity,
   * because that activity becomes the builder's context; the support-fragment constructor below
   * works the same way.
   */
  public SharedProfitDialog_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), SharedProfitDialog_.class);
    this.fragment = fragment;
  }

  public SharedProfitDialog_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), SharedProfitDialog_.class);
    this.fragmentSupport = fragment;
  }

  /**
   * Stored under "checkTaskStatus", which SharedProfitDialog_ copies into isCheckTaskStatus.
   */
  public SharedProfitDialog_$IntentBuilder_ isCheckTaskStatus(boolean checkTaskStatus)
  {
    return super.extra("checkTaskStatus", checkTaskStatus);
  }

  public SharedProfitDialog_$IntentBuilder_ isFromH5(boolean fromH5)
  {
    return super.extra("isFromH5", fromH5);
  }

  // Start from the fragment when there is one, so that it receives the result.
  public void startForResult(int requestCode)
  {
    if (this.fragmentSupport != null)
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }

  public SharedProfitDialog_$IntentBuilder_ taskId(String taskId)
  {
    return super.extra("taskId", taskId);
  }

  public SharedProfitDialog_$IntentBuilder_ title(String title)
  {
    return super.extra("title", title);
  }
}

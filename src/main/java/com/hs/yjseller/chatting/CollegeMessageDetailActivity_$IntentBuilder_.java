/*
 * Builds the Intent that opens CollegeMessageDetailActivity_ and decides who launches it for a
 * result. Each constructor records at most one fragment, or none when given only a Context.
 * startForResult launches through the recorded fragment and otherwise falls back to the base
 * builder.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class CollegeMessageDetailActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeMessageDetailActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public CollegeMessageDetailActivity_$IntentBuilder_(Context context)
  {
    super(context, CollegeMessageDetailActivity_.class);
  }
  
  public CollegeMessageDetailActivity_$IntentBuilder_(Fragment fragment)
  {
    // The fragment's host activity, from getActivity(), becomes the Context for the Intent.
    super(fragment.getActivity(), CollegeMessageDetailActivity_.class);
    this.fragment_ = fragment;
  }
  
  public CollegeMessageDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CollegeMessageDetailActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Launching through a fragment makes the result reach that fragment's onActivityResult.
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

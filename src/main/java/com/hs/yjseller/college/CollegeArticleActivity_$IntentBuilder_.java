/*
 * Produces the Intent that starts CollegeArticleActivity_ and chooses the launcher for a result.
 * Each constructor keeps at most one fragment, or none when given only a Context. startForResult
 * launches through the kept fragment and otherwise falls back to ActivityIntentBuilder.
 */
package com.hs.yjseller.college;

import android.app.Fragment;
import android.content.Context;

public class CollegeArticleActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeArticleActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public CollegeArticleActivity_$IntentBuilder_(Context context)
  {
    super(context, CollegeArticleActivity_.class);
  }
  
  public CollegeArticleActivity_$IntentBuilder_(Fragment fragment)
  {
    // The Intent's Context is the fragment's host activity, as returned by getActivity().
    super(fragment.getActivity(), CollegeArticleActivity_.class);
    this.fragment_ = fragment;
  }
  
  public CollegeArticleActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CollegeArticleActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Launching via the fragment delivers the result to that fragment's onActivityResult.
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

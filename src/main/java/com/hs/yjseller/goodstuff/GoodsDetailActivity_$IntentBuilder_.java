/*
 * Builds an intent that opens GoodsDetailActivity_ and starts it for a result through the fragment
 * or context it was made from.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;

public class GoodsDetailActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsDetailActivity_$IntentBuilder_>
{
  /**
   * The matching constructor sets at most one of these two fields; both stay null for the Context
   * form.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;
  
  public GoodsDetailActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), GoodsDetailActivity_.class);
    this.fragment = fragment;
  }
  
  public GoodsDetailActivity_$IntentBuilder_(Context context)
  {
    super(context, GoodsDetailActivity_.class);
  }
  
  public GoodsDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), GoodsDetailActivity_.class);
    this.fragmentSupport = fragment;
  }
  
  @Override
  public void startForResult(int requestCode)
  {
    // Fragments are tried first, so the result reaches that fragment's onActivityResult; otherwise
    // the base builder starts the activity from the context.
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
    super.startForResult(requestCode);
  }
}

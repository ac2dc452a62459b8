/*
 * Builds the intent that starts CashMessageActivity2_ from a Context or either kind of Fragment,
 * keeping the fragment so results return to it.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class CashMessageActivity2_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<CashMessageActivity2_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public CashMessageActivity2_$IntentBuilder_(Context context)
  {
    super(context, CashMessageActivity2_.class);
  }
  
  public CashMessageActivity2_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), CashMessageActivity2_.class);
    this.fragment_ = fragment;
  }
  
  public CashMessageActivity2_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), CashMessageActivity2_.class);
    this.fragmentSupport_ = fragment;
  }
  
  /**
   * Launches through the support fragment if one was given, else through the platform fragment,
   * else through the base builder using the context alone.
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

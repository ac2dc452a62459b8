/*
 * Builds the Intent for ShareActivity_ and writes extras under the same keys ShareActivity_ reads.
 * It can be created from a Context or from either Fragment type. startForResult tries the support
 * fragment first, then the platform fragment, then the base builder, so the result goes back to
 * whoever started the screen.
 */
package com.hs.yjseller.thirdpat;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

public class ShareActivity_$IntentBuilder_
  extends org.androidannotations.api.builder.ActivityIntentBuilder<ShareActivity_$IntentBuilder_>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment fragmentSupport_;
  
  public ShareActivity_$IntentBuilder_(Context context)
  {
    super(context, ShareActivity_.class);
  }
  
  public ShareActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), ShareActivity_.class);
    this.fragment_ = fragment;
  }
  
  public ShareActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), ShareActivity_.class);
    this.fragmentSupport_ = fragment;
  }
  
  public ShareActivity_$IntentBuilder_ bPartnerLink(boolean partnerLink)
  {
    // This key must match the one ShareActivity_ reads in injectExtras_.
    return super.extra("partnerLink", partnerLink);
  }
  
  public ShareActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct)
  {
    return super.extra("marketProduct", marketProduct);
  }
  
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

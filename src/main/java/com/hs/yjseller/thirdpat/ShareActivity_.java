package com.hs.yjseller.thirdpat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.ExpandableHeightGridView;

public final class ShareActivity_
  extends ShareActivity
  implements org.a.a.b.a_2, org.a.a.b.b_2
{
  public static final String B_PARTNER_LINK_EXTRA = "partnerLink";
  public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
  private final org.a.a.b.c onViewChangedNotifier_ = new org.a.a.b.c();
  
  private void init_(Bundle bundle)
  {
    org.a.a.b.c.a((org.a.a.b.b_2) this);
    injectExtras_();
  }
  
  /**
   * Only keys that are present are copied, so an intent missing a key keeps the previous field
   * value. The keys must match the ones the intent builder writes.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("marketProduct")) {
        this.marketProduct = ((MarketProduct)extras.getSerializable("marketProduct"));
      }
      if (extras.containsKey("partnerLink")) {
        this.bPartnerLink = extras.getBoolean("partnerLink");
      }
    }
  }
  
  public static ShareActivity_$IntentBuilder_ intent(Context context)
  {
    return new ShareActivity_$IntentBuilder_(context);
  }
  
  public static ShareActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ShareActivity_$IntentBuilder_(fragment);
  }
  
  public static ShareActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ShareActivity_$IntentBuilder_(fragment);
  }
  
  public void onCreate(Bundle bundle)
  {
    org.a.a.b.c previousNotifier = org.a.a.b.c.a(this.onViewChangedNotifier_);
    // Extras are injected before super.onCreate, so base-class setup already sees marketProduct
    // and bPartnerLink.
    init_(bundle);
    super.onCreate(bundle);
    org.a.a.b.c.a(previousNotifier);
    // initUI runs from onViewChanged and needs the views bound there, so it must not run before a
    // layout is set.
    setContentView(2130903115);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Acts only on the first press and ignores key repeats; super.onKeyDown still runs afterwards.
    if ((org.a.a.a_2.a() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onViewChanged(org.a.a.b.a_2 hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(2131362598));
    this.topLeft = ((TextView)hasViews.findViewById(2131362599));
    this.topRight = ((TextView)hasViews.findViewById(2131362600));
    this.sharecenterGridview = ((ExpandableHeightGridView)hasViews.findViewById(2131362246));
    initUI();
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }
  
  public void setIntent(Intent intent)
  {
    // Re-reading extras lets a replacement intent update marketProduct and bPartnerLink.
    super.setIntent(intent);
    injectExtras_();
  }
}

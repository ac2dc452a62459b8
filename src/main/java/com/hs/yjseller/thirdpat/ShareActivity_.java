/*
 * Subclass that fills in ShareActivity's extras and views before initUI. onCreate swaps in its own
 * notifier, registers itself and injects extras. It then runs the base onCreate, restores the old
 * notifier and sets the layout. Each setContentView override notifies the listener, so
 * onViewChanged finds the views and calls initUI once the content is set. setIntent injects extras
 * again when the intent is replaced.
 */
package com.hs.yjseller.thirdpat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.ExpandableHeightGridView;

public final class ShareActivity_
  extends ShareActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public static final String B_PARTNER_LINK_EXTRA = "partnerLink";
  public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Registers on whatever notifier is current, which is onViewChangedNotifier_ because onCreate
   * swaps it in first.
   */
  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }
  
  private void injectExtras_()
  {
    // Missing keys leave the fields at their defaults: a null product and a false partner flag.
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
    // Registrations made during the base onCreate go to this activity's notifier; the previous one
    // is restored afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored; the setContentView override calls onViewChanged and,
    // through it, initUI.
    setContentView(R.layout.activity_share);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK versions below 5, back is sent to onBackPressed by hand, and the key is still passed
    // to super.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.sharecenterGridview = ((ExpandableHeightGridView)hasViews.findViewById(com.hs.yjseller.R.id.sharecenterGridview));
    // Runs only after the fields are bound, so initUI sees sharecenterGridview set whenever the
    // layout contains it.
    initUI();
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Refreshes the fields but does not rerun initUI, so the grid already shown keeps its earlier
    // channel list.
    injectExtras_();
  }
}

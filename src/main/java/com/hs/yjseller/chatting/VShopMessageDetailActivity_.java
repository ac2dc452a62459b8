package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Subclass that fills string fields and binds views for VShopMessageDetailActivity. Start it
 * through the intent() builders.
 */
public final class VShopMessageDetailActivity_
  extends VShopMessageDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public static VShopMessageDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new VShopMessageDetailActivity_$IntentBuilder_(fragment);
  }
  
  public static VShopMessageDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new VShopMessageDetailActivity_$IntentBuilder_(context);
  }
  
  public static VShopMessageDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new VShopMessageDetailActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Called before super.onCreate so the parent sees these fields set. topLeftString and quxiao
   * share one resource ID and hold the same text.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    this.topLeftString = resources.getString(2131493452);
    this.StringTianjiashangpin = resources.getString(2131493549);
    this.wangjimima = resources.getString(2131493577);
    this.StringCenter = resources.getString(2131493592);
    this.topTitleString = resources.getString(2131493688);
    this.chongshemima = resources.getString(2131493131);
    this.StringDingdanguanli = resources.getString(2131493197);
    this.StringDianputongji = resources.getString(2131493191);
    this.StringDiscover = resources.getString(2131493236);
    this.StringKehuguanli = resources.getString(2131493327);
    this.StringWancheng = resources.getString(2131493575);
    this.StringDianpuguanli = resources.getString(2131493182);
    this.denglu = resources.getString(2131493172);
    this.shangyibu = resources.getString(2131493495);
    this.quxiao = resources.getString(2131493452);
    this.StringMessage = resources.getString(2131493615);
    this.StringHome = resources.getString(2131493521);
    this.StringXiugaijiage = resources.getString(2131493625);
    this.StringWeike = resources.getString(2131493581);
    this.StringWoyaoshoukuan = resources.getString(2131493598);
    this.V_Dian = resources.getString(2131493568);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier that was current is kept here and restored right after super.onCreate, so the
    // swap spans only init_ and the parent's setup.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the restore. This call passes through the overrides below, and then onViewChanged
    // binds the views.
    setContentView(2130903427);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. Only the first press counts, with a repeat count of 0, and only
    // when org.androidannotations.api.SdkVersionHelper.getSdkInt() returns below 5. super still receives the event.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    // findViewById gives null if the layout has no such ID, so the listener is attached only to an
    // existing view.
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new VShopMessageDetailActivityTopLeftClickListener(this));
    }
    // Kept after the lookups, because AfterViews calls webView and topTitle directly.
    initUI();
    AfterViews();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // super goes first so the new layout exists before the notifier receives this activity.
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}

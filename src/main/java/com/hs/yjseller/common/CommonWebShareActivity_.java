package com.hs.yjseller.common;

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
 * Subclass that fills strings, binds views and click listeners, and then calls afterView for
 * CommonWebShareActivity. Screens are started through the intent(...) builders.
 */
public final class CommonWebShareActivity_
  extends CommonWebShareActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    // topLeftString and quxiao read the same string id.
    this.shangyibu = resources.getString(2131493495);
    this.StringMessage = resources.getString(2131493615);
    this.chongshemima = resources.getString(2131493131);
    this.V_Dian = resources.getString(2131493568);
    this.StringTianjiashangpin = resources.getString(2131493549);
    this.StringDiscover = resources.getString(2131493236);
    this.StringXiugaijiage = resources.getString(2131493625);
    this.StringWeike = resources.getString(2131493581);
    this.StringDingdanguanli = resources.getString(2131493197);
    this.topTitleString = resources.getString(2131493688);
    this.wangjimima = resources.getString(2131493577);
    this.StringKehuguanli = resources.getString(2131493327);
    this.StringDianpuguanli = resources.getString(2131493182);
    this.StringHome = resources.getString(2131493521);
    this.StringWoyaoshoukuan = resources.getString(2131493598);
    this.StringDianputongji = resources.getString(2131493191);
    this.StringWancheng = resources.getString(2131493575);
    this.quxiao = resources.getString(2131493452);
    this.StringCenter = resources.getString(2131493592);
    this.topLeftString = resources.getString(2131493452);
    this.denglu = resources.getString(2131493172);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CommonWebShareActivity_$IntentBuilder_(fragment);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(Context context)
  {
    return new CommonWebShareActivity_$IntentBuilder_(context);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CommonWebShareActivity_$IntentBuilder_(fragment);
  }

  /**
   * Order matters. init_ fills the fields before the base onCreate runs. The previous notifier is
   * restored after that. setContentView comes last, so onViewChanged and afterView run inside
   * onCreate.
   */
  public void onCreate(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903420);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. On its first press this calls onBackPressed when the check
    // passes, and the event still goes on to super.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  /**
   * initUI runs before afterView, so afterView sees the bound views. A listener is attached only
   * to a view found in the layout.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new CommonWebShareBackClickListener(this));
    if (this.topRight != null)
      this.topRight.setOnClickListener(new CommonWebShareSelectClickListener(this));
    initUI();
    afterView();
  }

  /**
   * Each setContentView overload notifies again. Any later call rebinds the views and reruns
   * afterView, which reloads the url.
   */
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
}

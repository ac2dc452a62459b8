/*
 * Wraps VShopMessageDetailActivity with its start-up sequence: string resources go into inherited
 * fields, the title-bar TextViews and the WebView are found, a click listener is set on topLeft,
 * and then initUI and AfterViews run. An org.androidannotations notifier drives the timing. During
 * onCreate it is made current so init_ can register this activity with it, and afterwards every
 * setContentView overload fires it, which leads to onViewChanged. The static intent methods give a
 * builder for launching from a Context or from either fragment type.
 */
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
import com.hs.yjseller.R;

public final class VShopMessageDetailActivity_
  extends VShopMessageDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * This activity is registered with this notifier in init_, and its notifyViewChanged call is the
   * route into onViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Each intent overload just picks the matching builder constructor; a fragment-based builder
   * later returns results to that fragment.
   */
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
   * Runs before super.onCreate, so these inherited string fields already hold their resource
   * values when the superclass onCreate executes.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    this.topLeftString = resources.getString(R.string.topLeftString);
    this.StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    this.wangjimima = resources.getString(R.string.wangjimima);
    this.StringCenter = resources.getString(R.string.StringCenter);
    this.topTitleString = resources.getString(R.string.topTitleString);
    this.chongshemima = resources.getString(R.string.chongshemima);
    this.StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    this.StringDianputongji = resources.getString(R.string.StringDianputongji);
    this.StringDiscover = resources.getString(R.string.StringDiscover);
    this.StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    this.StringWancheng = resources.getString(R.string.StringWancheng);
    this.StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    this.denglu = resources.getString(R.string.denglu);
    this.shangyibu = resources.getString(R.string.shangyibu);
    this.quxiao = resources.getString(R.string.topLeftString);
    this.StringMessage = resources.getString(R.string.StringMessage);
    this.StringHome = resources.getString(R.string.StringHome);
    this.StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    this.StringWeike = resources.getString(R.string.StringWeike);
    this.StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    this.V_Dian = resources.getString(R.string.V_Dian);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes onViewChangedNotifier_ current and returns the one it displaced. This
    // step must come before init_, or registerOnViewChangedListener would add the activity to a
    // different notifier.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The displaced notifier is restored, so later registrations go to it instead of this
    // activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the restore. The overridden setContentView fires the notifier, so view lookup,
    // initUI and AfterViews all happen after super.onCreate has returned.
    setContentView(R.layout.activity_college_message_detail);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. Only the first press counts, with a repeat count of 0, and only
    // when org.androidannotations.api.SdkVersionHelper.getSdkInt() returns below 5. super still receives the event.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Invoked via notifyViewChanged. findViewById yields null for an id not in the layout, and
   * topLeft receives a listener only when it was found.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new VShopMessageDetailActivityTopLeftClickListener(this));
    }
    // initUI comes first and AfterViews second, and both run after all four view fields above are
    // assigned.
    initUI();
    AfterViews();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // All three overloads finish with this call, so setting content again later rebinds the views
    // and runs initUI and AfterViews a second time.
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

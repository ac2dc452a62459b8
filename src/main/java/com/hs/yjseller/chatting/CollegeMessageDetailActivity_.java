/*
 * Adds start-up wiring to CollegeMessageDetailActivity. Inherited string fields are loaded from
 * resources, the title-bar TextViews and the WebView are looked up, topLeft gets a click listener,
 * and then initUI and AfterViews run. The order depends on an org.androidannotations notifier:
 * onCreate makes this activity's notifier current while init_ registers the activity, and each
 * setContentView overload fires that notifier, which calls onViewChanged. The static intent
 * methods return a builder for launching this activity from a Context or from either kind of
 * fragment.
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

public final class CollegeMessageDetailActivity_
  extends CollegeMessageDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * init_ registers this activity with this notifier, and calling notifyViewChanged on it is what
   * triggers onViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * The three intent overloads differ only in which builder constructor they call; a builder made
   * from a fragment later sends results back to that fragment.
   */
  public static CollegeMessageDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CollegeMessageDetailActivity_$IntentBuilder_(fragment);
  }
  
  public static CollegeMessageDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new CollegeMessageDetailActivity_$IntentBuilder_(context);
  }
  
  public static CollegeMessageDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CollegeMessageDetailActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Called in onCreate before super.onCreate, so the inherited string fields are filled before the
   * superclass onCreate runs.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    this.StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    this.V_Dian = resources.getString(R.string.V_Dian);
    this.StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    this.topTitleString = resources.getString(R.string.topTitleString);
    this.StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    this.chongshemima = resources.getString(R.string.chongshemima);
    this.StringDiscover = resources.getString(R.string.StringDiscover);
    this.wangjimima = resources.getString(R.string.wangjimima);
    this.StringDianputongji = resources.getString(R.string.StringDianputongji);
    this.denglu = resources.getString(R.string.denglu);
    this.StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    this.StringWancheng = resources.getString(R.string.StringWancheng);
    this.StringWeike = resources.getString(R.string.StringWeike);
    this.StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    this.topLeftString = resources.getString(R.string.topLeftString);
    this.quxiao = resources.getString(R.string.topLeftString);
    this.StringHome = resources.getString(R.string.StringHome);
    this.StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    this.shangyibu = resources.getString(R.string.shangyibu);
    this.StringCenter = resources.getString(R.string.StringCenter);
    this.StringMessage = resources.getString(R.string.StringMessage);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier swaps in onViewChangedNotifier_ and returns the notifier it replaced.
    // Without this step, the registerOnViewChangedListener call in init_ would attach the activity
    // to whichever notifier happened to be current.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the earlier notifier, so anything that registers after this point does not land on
    // this activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the restore. The overridden setContentView fires the notifier, so views are
    // bound and AfterViews runs only once super.onCreate has returned.
    setContentView(R.layout.activity_college_message_detail);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. A repeat count of 0 limits this to the first press, not held-key
    // repeats, and it applies only when org.androidannotations.api.SdkVersionHelper.getSdkInt() returns below 5. The event still goes on
    // to super.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Reached through notifyViewChanged. findViewById returns null for an id the layout lacks, and
   * topLeft gets its listener only when it is found.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new CollegeMessageDetailActivityTopLeftClickListener(this));
    }
    // initUI always runs before AfterViews, and both see every view field assigned above.
    initUI();
    AfterViews();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // All three overloads end this way, so any later setContentView call rebinds the view fields
    // and reruns initUI and AfterViews on the new content.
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

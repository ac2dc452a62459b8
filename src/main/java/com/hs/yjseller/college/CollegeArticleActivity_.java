/*
 * Adds the start-up steps for CollegeArticleActivity. Inherited string fields are read from
 * resources, the title-bar TextViews and the WebView are located, click listeners go on topLeft
 * and topRight, and then initUI and afterView run. Timing comes from an org.androidannotations
 * notifier. onCreate makes it current while init_ registers this activity, and each setContentView
 * overload fires it, which calls onViewChanged. The static intent methods return a builder that
 * launches this activity from a Context or from either kind of fragment.
 */
package com.hs.yjseller.college;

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

public final class CollegeArticleActivity_
  extends CollegeArticleActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * init_ registers this activity here, and notifyViewChanged on this notifier is what leads to
   * onViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * The intent overloads differ only in which builder constructor they use; with a fragment,
   * results later go back to that fragment.
   */
  public static CollegeArticleActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CollegeArticleActivity_$IntentBuilder_(fragment);
  }
  
  public static CollegeArticleActivity_$IntentBuilder_ intent(Context context)
  {
    return new CollegeArticleActivity_$IntentBuilder_(context);
  }
  
  public static CollegeArticleActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CollegeArticleActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Called from onCreate ahead of super.onCreate, so every string field below is set before the
   * superclass onCreate runs.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    this.wangjimima = resources.getString(R.string.wangjimima);
    this.StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    this.topLeftString = resources.getString(R.string.topLeftString);
    this.topTitleString = resources.getString(R.string.topTitleString);
    this.StringDiscover = resources.getString(R.string.StringDiscover);
    this.StringDianputongji = resources.getString(R.string.StringDianputongji);
    this.quxiao = resources.getString(R.string.topLeftString);
    this.StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    this.StringHome = resources.getString(R.string.StringHome);
    this.StringCenter = resources.getString(R.string.StringCenter);
    this.StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    this.StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    this.denglu = resources.getString(R.string.denglu);
    this.StringWeike = resources.getString(R.string.StringWeike);
    this.StringWancheng = resources.getString(R.string.StringWancheng);
    this.StringMessage = resources.getString(R.string.StringMessage);
    this.V_Dian = resources.getString(R.string.V_Dian);
    this.chongshemima = resources.getString(R.string.chongshemima);
    this.StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    this.shangyibu = resources.getString(R.string.shangyibu);
    this.StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier installs onViewChangedNotifier_ as current and returns the previous one.
    // Doing this before init_ is what makes registerOnViewChangedListener attach the activity to
    // its own notifier rather than another.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back, so registrations made from here on no longer reach this
    // activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes after the restore. The overridden setContentView fires the notifier, so views are
    // bound and afterView runs only after super.onCreate has completed.
    setContentView(R.layout.activity_college_article);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key. A repeat count of 0 means only the first press, not
    // auto-repeats, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() returns below 5. The event is still forwarded
    // to super.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Reached through notifyViewChanged. findViewById gives null for an id missing from the layout,
   * so each listener below is attached only when its view exists.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    if (this.topLeft != null) {
      // topLeft and topRight each get their own listener, and both are attached before initUI and
      // afterView run.
      this.topLeft.setOnClickListener(new CollegeArticleBackClickListener(this));
    }
    if (this.topRight != null) {
      this.topRight.setOnClickListener(new CollegeArticleShareClickListener(this));
    }
    // initUI runs before afterView, and both see all four view fields assigned above.
    initUI();
    afterView();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // All three overloads end with this call, so any later setContentView rebinds the views,
    // reattaches both listeners, and reruns initUI and afterView.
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

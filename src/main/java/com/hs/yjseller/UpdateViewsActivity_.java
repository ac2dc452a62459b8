/*
 * Subclasses UpdateViewsActivity to load its string fields from resources, show
 * activity_update_views, bind its views and click handlers, and hand out intent builders for it.
 * onCreate makes this instance's notifier current while init_ registers the activity as a listener
 * and super.onCreate runs, then restores the previous notifier. The later setContentView call
 * fires notifyViewChanged, which runs onViewChanged to look up views, attach listeners and then
 * call initUI and AfterViews. Every setContentView overload notifies, so views are bound again
 * whenever the content is replaced.
 */
package com.hs.yjseller;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

public final class UpdateViewsActivity_
  extends UpdateViewsActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Owned by this activity: it holds the listener registered in init_, and each setContentView
   * overload triggers it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Must run while onViewChangedNotifier_ is the current notifier, because
   * registerOnViewChangedListener adds this activity to whichever notifier is current. The string
   * fields are filled here so they are already set when super.onCreate runs.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    topLeftString = resources.getString(R.string.topLeftString);
    chongshemima = resources.getString(R.string.chongshemima);
    StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    // quxiao reads R.string.topLeftString, not a resource of its own name, so it holds the same
    // text as topLeftString.
    quxiao = resources.getString(R.string.topLeftString);
    StringWeike = resources.getString(R.string.StringWeike);
    denglu = resources.getString(R.string.denglu);
    StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    topTitleString = resources.getString(R.string.topTitleString);
    StringDiscover = resources.getString(R.string.StringDiscover);
    StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    StringCenter = resources.getString(R.string.StringCenter);
    StringWancheng = resources.getString(R.string.StringWancheng);
    StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    V_Dian = resources.getString(R.string.V_Dian);
    shangyibu = resources.getString(R.string.shangyibu);
    wangjimima = resources.getString(R.string.wangjimima);
    StringHome = resources.getString(R.string.StringHome);
    StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    StringMessage = resources.getString(R.string.StringMessage);
    StringDianputongji = resources.getString(R.string.StringDianputongji);
  }

  public static UpdateViewsActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new UpdateViewsActivity_$IntentBuilder_(fragment);
  }

  public static UpdateViewsActivity_$IntentBuilder_ intent(Context context)
  {
    return new UpdateViewsActivity_$IntentBuilder_(context);
  }

  public static UpdateViewsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new UpdateViewsActivity_$IntentBuilder_(fragment);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier that was current so it can be put back once
    // super.onCreate returns. Listeners registered in between attach to this activity's own
    // notifier.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This runs after the previous notifier is restored. The override below notifies
    // onViewChangedNotifier_ directly, so onViewChanged still runs from here.
    setContentView(R.layout.activity_update_views);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Only a first press (repeat count 0) calls
    // onBackPressed, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown runs in every
    // case.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  /**
   * A field whose id is missing from the layout is left null. The enter view and update_jump_next
   * get click listeners only when found. initUI and then AfterViews run after all fields are
   * bound, so both can use them.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.update_jump_next = ((TextView)hasViews.findViewById(R.id.update_jump_next));
    this.update_views_page_indicator = ((CirclePageIndicator)hasViews.findViewById(R.id.update_views_page_indicator));
    this.update_viewpager = ((ViewPager)hasViews.findViewById(R.id.update_viewpager));
    View view = hasViews.findViewById(R.id.enter);
    if (view != null)
      view.setOnClickListener(new UpdateEnterClickListener(this));
    if (this.update_jump_next != null)
      update_jump_next.setOnClickListener(new UpdateSkipClickListener(this));
    initUI();
    AfterViews();
  }

  /**
   * super runs first so the new view hierarchy exists before onViewChanged searches it.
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

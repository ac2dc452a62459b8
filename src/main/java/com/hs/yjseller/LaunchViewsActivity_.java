/*
 * Extends LaunchViewsActivity to bind its views and the enter-click handler once its layout is
 * set, and offers static intent builders that launch it. onCreate makes this activity's notifier
 * the current one while init_ registers the activity as listener and super.onCreate runs, then
 * puts the previous notifier back and sets the layout. Each setContentView overload fires the
 * notifier, which calls onViewChanged to look up the views, attach the click listener and run
 * initUI and then AfterViews.
 */
package com.hs.yjseller;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

public final class LaunchViewsActivity_
  extends LaunchViewsActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Holds the listener registered in onCreate; each setContentView overload fires it so
   * onViewChanged runs only once the views exist.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Registers this activity with whatever notifier is current, which onCreate has just made
   * onViewChangedNotifier_.
   */
  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static LaunchViewsActivity_$IntentBuilder_ intent(Context context)
  {
    return new LaunchViewsActivity_$IntentBuilder_(context);
  }
  
  public static LaunchViewsActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new LaunchViewsActivity_$IntentBuilder_(fragment);
  }
  
  public static LaunchViewsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new LaunchViewsActivity_$IntentBuilder_(fragment);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back key (code 4) on its first press only, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, goes
    // to onBackPressed; super.onKeyDown still runs afterwards in every case.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onCreate(Bundle bundle)
  {
    // The swap has to surround init_ and super.onCreate so that registration lands on this
    // instance's notifier; restoring it afterwards leaves the shared current notifier as it was
    // before.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored, yet the listener is already on this instance's
    // notifier, so onViewChanged still runs here, after super.onCreate has finished.
    setContentView(R.layout.activity_launch_views);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.launch_views_page_indicator = ((CirclePageIndicator)hasViews.findViewById(R.id.launch_views_page_indicator_2));
    this.viewPager = ((ViewPager)hasViews.findViewById(2131627188));
    View view = hasViews.findViewById(2131627189);
    // When the layout has no view for this id, the enter-click listener is simply not attached.
    if (view != null) {
      view.setOnClickListener(new LaunchEnterClickListener(this));
    }
    // initUI and then AfterViews run only after every field above has been assigned, though any of
    // them may be null if its view is missing.
    initUI();
    AfterViews();
  }
  
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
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

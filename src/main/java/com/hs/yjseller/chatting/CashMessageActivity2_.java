/*
 * Extends CashMessageActivity2 to wire its views and top-left click once a layout is set, and
 * exposes static intent builders that start it. onCreate makes this instance's notifier current
 * while init_ registers the activity and super.onCreate runs, restores the previous notifier, then
 * sets the layout. Every setContentView overload fires the notifier, which calls onViewChanged to
 * bind the title, side labels and list, attach the top-left listener and run initUI followed by
 * init.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class CashMessageActivity2_
  extends CashMessageActivity2
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Keeps this activity as its registered listener; firing it from setContentView is what drives
   * onViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Registers with the notifier that is current at this moment, which onCreate has just set to
   * onViewChangedNotifier_.
   */
  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public static CashMessageActivity2_$IntentBuilder_ intent(Context context)
  {
    return new CashMessageActivity2_$IntentBuilder_(context);
  }
  
  public static CashMessageActivity2_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CashMessageActivity2_$IntentBuilder_(fragment);
  }
  
  public static CashMessageActivity2_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CashMessageActivity2_$IntentBuilder_(fragment);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back key (code 4) on its first press only, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, goes
    // to onBackPressed; super.onKeyDown still runs afterwards.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onCreate(Bundle bundle)
  {
    // Registration has to happen while this instance's notifier is current; restoring the previous
    // one afterwards keeps the shared current notifier unchanged for others.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the restore still reaches this instance's notifier, so view binding
    // and init run after super.onCreate.
    setContentView(R.layout.layout_cash_message_activity2);
  }
  
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.listView = ((PullToRefreshListView)hasViews.findViewById(2131627387));
    // The click listener is attached only if the layout has a top-left view; initUI then runs
    // before init, so init finds the bound fields in place.
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new CashMessageActivity2TopLeftClickListener(this));
    }
    initUI();
    init();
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

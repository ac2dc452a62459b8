/*
 * Subclass that the intent builders launch in place of ShopSettingAgentActivity. During onCreate
 * it makes its own OnViewChangedNotifier current so init_ registers the activity on it, then
 * restores the previous one. After that, every setContentView overload fires the notifier, which
 * calls onViewChanged to look up the widgets and attach click listeners before initUI. The static
 * intent methods only create a builder for this class.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

/**
 * Binds the views and click handlers of ShopSettingAgentActivity and sets its layout during
 * onCreate if the parent's onCreate has not.
 */
public final class ShopSettingAgentActivity_
  extends ShopSettingAgentActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener from onCreate on; firing it after any later setContentView
   * rebinds the fields to the new views.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static ShopSettingAgentActivity_$IntentBuilder_ intent(Context context)
  {
    return new ShopSettingAgentActivity_$IntentBuilder_(context);
  }
  
  public static ShopSettingAgentActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ShopSettingAgentActivity_$IntentBuilder_(fragment);
  }
  
  public static ShopSettingAgentActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ShopSettingAgentActivity_$IntentBuilder_(fragment);
  }
  
  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Very old SDKs don't route the back key to onBackPressed themselves
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public void onCreate(Bundle bundle)
  {
    // Order matters: init_ and super.onCreate run between taking previousNotifier and handing it
    // back, and the layout is set only after that, and only if super.onCreate has not set
    // content already.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    // Restoring the previous notifier stops listeners created after onCreate from registering on
    // this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // An empty content root means super.onCreate set no layout; if it did set one, that call went
    // through the overrides below and binding has already run.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      setContentView(R.layout.ym_act_shop_agent);
    }
  }
  
  /**
   * Each lookup yields null when the current content lacks that id, so any field can be null after
   * this returns.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.submit = ((Button)hasViews.findViewById(R.id.submit));
    this.content = ((EditText)hasViews.findViewById(R.id.content));
    this.num = ((TextView)hasViews.findViewById(R.id.num));
    // Click listeners are attached only to views that were found, so a layout without them does
    // not throw here.
    if (this.submit != null) {
      this.submit.setOnClickListener(new ag(this));
    }
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new ah(this));
    }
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
}

/*
 * Subclass that the intent builders launch in place of ShopSettingDpggActivity. onCreate makes its
 * own notifier current while init_ registers the activity on it and super.onCreate runs, then
 * restores the previous one. From then on every setContentView overload fires the notifier, and
 * onViewChanged binds the widgets, wires three click targets and calls initUI and then afterViews.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SwitchButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views and click handlers of ShopSettingDpggActivity and sets its layout during
 * onCreate if the parent's onCreate has not.
 */
public final class ShopSettingDpggActivity_
  extends ShopSettingDpggActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener from onCreate on; firing it after any later setContentView
   * rebinds the fields to the new views.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static ShopSettingDpggActivity_$IntentBuilder_ intent(Context context)
  {
    return new ShopSettingDpggActivity_$IntentBuilder_(context);
  }
  
  public static ShopSettingDpggActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ShopSettingDpggActivity_$IntentBuilder_(fragment);
  }
  
  public static ShopSettingDpggActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ShopSettingDpggActivity_$IntentBuilder_(fragment);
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
      setContentView(R.layout.activity_setting_dpgg);
    }
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.shopsetting_dpgg_switch_layout = ((RelativeLayout)hasViews.findViewById(R.id.shopsetting_dpgg_switch_layout));
    this.name = ((EditText)hasViews.findViewById(R.id.name_3));
    // This view is found by a numeric literal rather than an R constant; if the layout has no view
    // with that id, dpggstatus stays null.
    this.dpggstatus = ((TextView)hasViews.findViewById(2131627759));
    this.switchButton = ((SwitchButton)hasViews.findViewById(R.id.switchButton));
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new ai(this));
    }
    if (this.shopsetting_dpgg_switch_layout != null) {
      this.shopsetting_dpgg_switch_layout.setOnClickListener(new aj(this));
    }
    // Unlike the other click targets, this view is not kept in a field: it is looked up by a
    // literal id, wired if present, and then dropped.
    View view = hasViews.findViewById(2131627763);
    if (view != null) {
      view.setOnClickListener(new ak(this));
    }
    // initUI runs before afterViews, and both run again whenever content is set again, since this
    // method runs on every notify.
    initUI();
    afterViews();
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

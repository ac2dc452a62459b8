/*
 * Subclass that the intent builders launch in place of ShopSettingGxymActivity. onCreate makes its
 * own notifier current while init_ registers the activity on it and super.onCreate runs, then
 * restores the previous one. Each setContentView overload then fires the notifier, so
 * onViewChanged binds the title bar and the gxym widgets, wires two click targets and calls initUI
 * and then afterViews.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

/**
 * Binds the views and click handlers of ShopSettingGxymActivity and sets its layout during
 * onCreate if the parent's onCreate has not.
 */
public final class ShopSettingGxymActivity_
  extends ShopSettingGxymActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener from onCreate on; firing it after any later setContentView
   * rebinds the fields to the new views.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static ShopSettingGxymActivity_$IntentBuilder_ intent(Context context)
  {
    return new ShopSettingGxymActivity_$IntentBuilder_(context);
  }
  
  public static ShopSettingGxymActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ShopSettingGxymActivity_$IntentBuilder_(fragment);
  }
  
  public static ShopSettingGxymActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ShopSettingGxymActivity_$IntentBuilder_(fragment);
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
      setContentView(R.layout.activity_setting_gxym);
    }
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.gxym_info = ((TextView)hasViews.findViewById(R.id.gxym_info));
    this.gxym_edit = ((EditText)hasViews.findViewById(R.id.gxym_edit));
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new al(this));
    }
    // This view is looked up by a numeric literal and not kept in a field; its listener is
    // attached only if the layout has that view.
    View view = hasViews.findViewById(2131627768);
    if (view != null) {
      view.setOnClickListener(new am(this));
    }
    // Every lookup above comes before initUI and afterViews, so both can use the fields, though
    // any of them may be null.
    initUI();
    afterViews();
  }
  
  /**
   * Each overload lets the parent install the content first, so the lookups in onViewChanged see
   * the new views.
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

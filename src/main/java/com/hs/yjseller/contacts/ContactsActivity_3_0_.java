/*
 * Subclass of ContactsActivity_3_0 that binds its views once the layout is set. During onCreate it
 * installs its own notifier and registers itself while super.onCreate runs, then restores the
 * previous notifier. After that it sets the contacts layout. Each setContentView override fires
 * the notifier, which calls onViewChanged to look up every view field by id and then run initUI.
 * Because the layout is only set after super.onCreate returns, the view fields are still null
 * during super.onCreate.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SideBar;

public final class ContactsActivity_3_0_ extends ContactsActivity_3_0
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Holds this activity's view listeners. Each setContentView override fires it after the base
   * call.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Each call returns a new builder. Choose the overload for the component doing the launch so
   * that a result comes back to that component.
   */
  public static ContactsActivity_3_0_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ContactsActivity_3_0_$IntentBuilder_(fragment);
  }

  public static ContactsActivity_3_0_$IntentBuilder_ intent(Context context)
  {
    return new ContactsActivity_3_0_$IntentBuilder_(context);
  }

  public static ContactsActivity_3_0_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ContactsActivity_3_0_$IntentBuilder_(fragment);
  }

  /**
   * The static registration goes to whichever notifier is current. onCreate swaps this activity's
   * own notifier in just before this call.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier it replaced. Restoring it afterwards keeps components
    // created later from registering on this activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This triggers onViewChanged, so view binding and initUI happen only here, after
    // super.onCreate has finished.
    setContentView(R.layout.layout_contacts_activity_3_0);
  }

  /**
   * On SDK levels below 5 the platform has no onBackPressed dispatch, so the first, non-repeated
   * back press is routed there by hand. The event still reaches super in every case.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * A field whose id is missing from the layout ends up null. The common_toplayout_left, top_title
   * and common_toplayout_right fields are aliases for the same views as topLeft, topTitle and
   * topRight. initUI runs last, so it can rely on every field above having been assigned.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.content_layout = ((FrameLayout)hasViews.findViewById(com.hs.yjseller.R.id.content_layout));
    this.contacts_no_data_txt = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.contacts_no_data_txt));
    this.common_toplayout_left = this.topLeft;
    this.top_title = this.topTitle;
    this.sidebar = ((SideBar)hasViews.findViewById(com.hs.yjseller.R.id.sidebar));
    this.common_toplayout_right = this.topRight;
    this.main_listview = ((ListView)hasViews.findViewById(com.hs.yjseller.R.id.main_listview));
    this.dialog = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.dialog));
    initUI();
  }

  /**
   * The notifier fires after the base call so that findViewById sees the new layout. Each of the
   * three overloads does the same.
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

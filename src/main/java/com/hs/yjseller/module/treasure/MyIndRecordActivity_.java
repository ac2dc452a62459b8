/*
 * Subclass of MyIndRecordActivity that wires its views and launch helpers through
 * AndroidAnnotations. onCreate registers this activity with its own OnViewChangedNotifier and then
 * sets the content view. Every setContentView overload notifies that notifier, which calls back
 * onViewChanged. onViewChanged looks up the views, attaches the top-left click listener and runs
 * initUI. The static intent methods return MyIndRecordActivity_$IntentBuilder_ instances for
 * launching the screen from a Context or either kind of Fragment.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.MenuView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyIndRecordActivity_
  extends MyIndRecordActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-activity notifier; only listeners registered while it is swapped in during onCreate
   * receive its view-changed calls.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static MyIndRecordActivity_$IntentBuilder_ intent(Context context)
  {
    return new MyIndRecordActivity_$IntentBuilder_(context);
  }
  
  public static MyIndRecordActivity_$IntentBuilder_ intent(android.app.Fragment fragment)
  {
    return new MyIndRecordActivity_$IntentBuilder_(fragment);
  }
  
  public static MyIndRecordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new MyIndRecordActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Must run while onViewChangedNotifier_ is the current notifier, so this activity registers on
   * its own notifier and not on whichever one was active before.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Older platforms do not call onBackPressed() by themselves
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this activity's notifier for the span of init_ and super.onCreate, then restores
    // the previous one, so registrations made in that span attach here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored; the overridden setContentView still notifies
    // onViewChangedNotifier_, which triggers onViewChanged and so initUI.
    setContentView(R.layout.activity_my_ind_record);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup yields null if the layout lacks that id; of these fields, only topLeft is checked
    // for null before use.
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.moreDropDownView = ((MoreDropDownView)hasViews.findViewById(R.id.moreDropDownView));
    this.menuView = ((MenuView)hasViews.findViewById(R.id.menuView));
    if (this.topLeft != null) {
      this.topLeft.setOnClickListener(new MyIndRecordTopLeftListener(this));
    }
    // Called last, so initUI sees every view field already assigned.
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifies only after the superclass has installed the layout, so the findViewById calls in
    // onViewChanged can find the new views.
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

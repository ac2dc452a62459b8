/*
 * Subclass of SelectPeriodActivity that binds its views and launch helpers through
 * AndroidAnnotations. In onCreate it briefly installs its own OnViewChangedNotifier, registers
 * itself, runs the parent onCreate and then sets the activity_select_period layout. Each
 * setContentView overload fires the notifier, which calls onViewChanged. onViewChanged fills the
 * view fields, hooks up the top-left click and calls initUI. Static intent methods return
 * SelectPeriodActivity_$IntentBuilder_ objects for launching the screen.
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
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectPeriodActivity_
  extends SelectPeriodActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * This activity's own notifier; only listeners registered while it is current during onCreate
   * hear from it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static SelectPeriodActivity_$IntentBuilder_ intent(Context context)
  {
    return new SelectPeriodActivity_$IntentBuilder_(context);
  }
  
  public static SelectPeriodActivity_$IntentBuilder_ intent(android.app.Fragment fragment)
  {
    return new SelectPeriodActivity_$IntentBuilder_(fragment);
  }
  
  public static SelectPeriodActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new SelectPeriodActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Registers on whichever notifier is current; onCreate makes sure that is
   * onViewChangedNotifier_.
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
    // The swap covers init_ and super.onCreate only; restoring the previous notifier afterwards
    // leaves it as it was for other code.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged through the overridden setContentView, so initUI runs
    // from here.
    setContentView(R.layout.activity_select_period);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // findViewById returns null for an id missing from the layout; only topLeft is null-checked.
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.moreView = ((MoreDropDownView)hasViews.findViewById(2131624108));
    this.recyclerView = ((ExRecyclerView)hasViews.findViewById(R.id.recyclerView_3));
    if (this.topLeft != null) {
      // Tapping the top-left view goes through SelectPeriodTopLeftListener.
      this.topLeft.setOnClickListener(new SelectPeriodTopLeftListener(this));
    }
    // Runs after all fields are set, which initUI needs for recyclerView and moreView.
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // The layout is in place before the notification, so onViewChanged can find its views.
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

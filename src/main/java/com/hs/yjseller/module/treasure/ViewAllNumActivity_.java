/*
 * Subclass of ViewAllNumActivity that connects its views and launch helpers through
 * AndroidAnnotations. During onCreate it makes its own OnViewChangedNotifier current, registers
 * itself, runs the parent onCreate, restores the previous notifier and sets activity_view_all_num.
 * Every setContentView overload notifies that notifier, which calls onViewChanged. onViewChanged
 * binds the title bar, attendNum, moreView and recyclerView, attaches the top-left listener and
 * calls initUI. Static intent methods return ViewAllNumActivity_$IntentBuilder_ instances for
 * starting the screen.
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

public final class ViewAllNumActivity_
  extends ViewAllNumActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Private notifier; only listeners registered while it is current during onCreate receive its
   * calls.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static ViewAllNumActivity_$IntentBuilder_ intent(Context context)
  {
    return new ViewAllNumActivity_$IntentBuilder_(context);
  }
  
  public static ViewAllNumActivity_$IntentBuilder_ intent(android.app.Fragment fragment)
  {
    return new ViewAllNumActivity_$IntentBuilder_(fragment);
  }
  
  public static ViewAllNumActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new ViewAllNumActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Has an effect only while onViewChangedNotifier_ is current, which onCreate arranges around
   * this call.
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
    // Installs this activity's notifier around init_ and the parent onCreate, then puts the
    // earlier one back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged and thus initUI, which in turn sends the first
    // page request.
    setContentView(R.layout.activity_view_all_num);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // These lookups give null for ids absent from the layout; only topLeft is checked before use.
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.attendNum = ((TextView)hasViews.findViewById(R.id.attendNum));
    this.moreView = ((MoreDropDownView)hasViews.findViewById(2131624108));
    this.recyclerView = ((ExRecyclerView)hasViews.findViewById(R.id.recyclerView_2));
    if (this.topLeft != null) {
      // The top-left view's clicks go through ViewAllNumTopLeftListener.
      this.topLeft.setOnClickListener(new ViewAllNumTopLeftListener(this));
    }
    // initUI reads attendNum, moreView and recyclerView, so it must come after these assignments.
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // The notification follows the layout change, so onViewChanged looks up views in the new
    // content.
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

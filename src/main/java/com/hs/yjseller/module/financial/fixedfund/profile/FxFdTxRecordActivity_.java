/*
 * Fills FxFdTxRecordActivity's pageName from the launch intent and binds its view fields. onCreate
 * registers this object on its own notifier and copies the intent extras before the parent's
 * onCreate runs, so the parent already sees pageName. When the layout is set, the notifier fires
 * onViewChanged, which binds five views and calls initUI. setIntent re-reads the extras, so a
 * replacement intent updates pageName.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.DataEmptyView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FxFdTxRecordActivity_
  extends FxFdTxRecordActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Same key that the builder's pageName method writes; the two must change together.
   */
  public static final String PAGE_NAME_EXTRA = "pageName";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static FxFdTxRecordActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new FxFdTxRecordActivity_$IntentBuilder_(fragment);
  }
  
  public static FxFdTxRecordActivity_$IntentBuilder_ intent(Context context)
  {
    return new FxFdTxRecordActivity_$IntentBuilder_(context);
  }
  
  public static FxFdTxRecordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new FxFdTxRecordActivity_$IntentBuilder_(fragment);
  }
  
  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are injected here, before super.onCreate, so the parent's onCreate can already read
    // pageName.
    injectExtras_();
  }
  
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    // A missing bundle or missing key leaves pageName at its current value rather than clearing
    // it.
    if ((extras != null) && (extras.containsKey("pageName"))) {
      this.pageName = extras.getString("pageName");
    }
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before SDK 5 the back key is not routed to onBackPressed() by the framework
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap routes init_'s static registration to this activity's notifier, and the previous
    // notifier is put back right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting content after the restore triggers the view binding below; it is set only if the
    // parent's onCreate has not set it already.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      setContentView(R.layout.activity_fxfd_record);
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    // Binding finishes before initUI, so initUI may use every field; ids absent from the layout
    // leave their fields null.
    this.pullToRefreshListView = ((PullToRefreshListView)hasViews.findViewById(R.id.pullToRefreshListView_2));
    this.emptyView = ((DataEmptyView)hasViews.findViewById(R.id.emptyView));
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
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
  
  @Override
  public void setIntent(Intent intent)
  {
    // A replacement intent updates pageName only; views are not rebound and initUI is not rerun.
    super.setIntent(intent);
    injectExtras_();
  }
}

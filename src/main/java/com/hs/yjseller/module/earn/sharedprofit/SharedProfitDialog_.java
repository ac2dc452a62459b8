/*
 * Wraps SharedProfitDialog so that its intent extras are copied into fields and its views are
 * bound before its own setup uses them. onCreate swaps in this instance's notifier, runs init_ to
 * register as listener and load the extras, calls the parent onCreate, and then restores the
 * previous notifier. Every setContentView override then fires the notifier, which calls
 * onViewChanged to fill the parent's view fields and finally initUI. setIntent reloads the extras,
 * so a replacement intent updates the same fields.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class SharedProfitDialog_
  extends SharedProfitDialog
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * These keys hold the same strings that the intent builder writes and that injectExtras_ looks
   * up.
   */
  public static final String IS_CHECK_TASK_STATUS_EXTRA = "checkTaskStatus";
  public static final String IS_FROM_H_EXTRA = "isFromH5";
  public static final String TASK_ID_EXTRA = "taskId";
  public static final String TITLE_EXTRA = "title";
  /**
   * Held per instance. It reaches this activity only because init_ registers while this notifier
   * is the current one during onCreate.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  public static SharedProfitDialog_$IntentBuilder_ intent(Context context)
  {
    return new SharedProfitDialog_$IntentBuilder_(context);
  }

  public static SharedProfitDialog_$IntentBuilder_ intent(Fragment fragment)
  {
    return new SharedProfitDialog_$IntentBuilder_(fragment);
  }

  public static SharedProfitDialog_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new SharedProfitDialog_$IntentBuilder_(fragment);
  }

  private void init_(Bundle bundle)
  {
    // Registers with whichever notifier is current, and onCreate has just made that
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  private void injectExtras_()
  {
    // With no extras bundle, every field keeps its prior value. Each key is checked on its own, so
    // an intent carrying only "taskId" updates taskId and leaves title, isCheckTaskStatus and
    // isFromH5 unchanged.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("title"))
        this.title = extras.getString("title");
      if (extras.containsKey("checkTaskStatus"))
        this.isCheckTaskStatus = extras.getBoolean("checkTaskStatus");
      if (extras.containsKey("taskId"))
        this.taskId = extras.getString("taskId");
      if (extras.containsKey("isFromH5"))
        this.isFromH5 = extras.getBoolean("isFromH5");
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK. Only a first, non-repeated press calls onBackPressed, and only
    // while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. The event still reaches super.onKeyDown in every case.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  public void onCreate(Bundle bundle)
  {
    // replaceNotifier hands back the previous notifier, which is kept so it can be put back once
    // super.onCreate has returned.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the extras are already in their fields when the
    // parent's onCreate runs.
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set only if SharedProfitDialog's onCreate has not set content already, so the views it set up
    // are kept. This goes through the override below, which passes this activity to
    // onViewChangedNotifier_ once the layout is in place.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0)
      setContentView(R.layout.activity_shared_profit_layout);
  }

  /**
   * Runs again after every setContentView, so the lookups repeat on each content change. An id
   * missing from the current layout leaves that field null. initUI is called last, after every
   * field is assigned.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.dialogRootView = hasViews.findViewById(2131626479);
    this.deleteImgView1 = ((ImageView)hasViews.findViewById(R.id.deleteImgView1));
    this.shareChannelGridView = ((GridView)hasViews.findViewById(R.id.shareChannelGridView));
    this.shareReLay = ((RelativeLayout)hasViews.findViewById(2131626550));
    this.shareTitleEditTxt = ((EditText)hasViews.findViewById(R.id.shareTitleEditTxt));
    this.deleteImgView2 = ((ImageView)hasViews.findViewById(R.id.deleteImgView2));
    this.shareContentEditTxt = ((EditText)hasViews.findViewById(R.id.shareContentEditTxt));
    this.bgView = ((LinearLayout)hasViews.findViewById(R.id.bgView));
    initUI();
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

  /**
   * Without this, fields would keep the values from the intent the activity started with; keys
   * absent from the new intent still leave their fields unchanged.
   */
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    injectExtras_();
  }
}

/*
 * Wires FxFdMyRewardActivity's view fields through the AndroidAnnotations notifier. onCreate
 * registers this object on its own notifier, runs the parent's onCreate, then sets the layout.
 * Each setContentView overload fires the notifier, so onViewChanged binds six view fields and then
 * calls initUI. The static intent methods return the matching IntentBuilder.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class FxFdMyRewardActivity_
  extends FxFdMyRewardActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier that every setContentView overload fires after the content changes.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static FxFdMyRewardActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new FxFdMyRewardActivity_$IntentBuilder_(fragment);
  }
  
  public static FxFdMyRewardActivity_$IntentBuilder_ intent(Context context)
  {
    return new FxFdMyRewardActivity_$IntentBuilder_(context);
  }
  
  public static FxFdMyRewardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new FxFdMyRewardActivity_$IntentBuilder_(fragment);
  }
  
  private void init_(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    // The swap makes init_'s static registration land on this activity's notifier. Restoring the
    // previous notifier afterwards leaves the shared slot as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Registration must come before super.onCreate and the layout, or the first setContentView
    // would notify no listener.
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Content is set after the restore, and only if the parent's onCreate has not set it already.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      setContentView(R.layout.fxfd_reward_mine_activity);
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Views are looked up in the freshly set content, and an id missing from the layout leaves its
    // field null. All six fields are assigned before initUI runs, so initUI can use any of them.
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.inviteBtn = ((TextView)hasViews.findViewById(2131624562));
    this.bottomReLay = ((RelativeLayout)hasViews.findViewById(2131624156));
    this.listView = ((ListView)hasViews.findViewById(R.id.listView_3));
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Every content change rebinds the fields and runs initUI again.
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

/*
 * Binds WalletAssetActivity's views and a click handler. onCreate registers this object on its own
 * notifier before the parent's onCreate, then always sets the wallet asset layout. Each
 * setContentView overload fires the notifier, so onViewChanged assigns sixteen view fields,
 * attaches WalletAssetClickListener to one view if it is present, and finally calls initUI. The
 * static intent methods return the matching IntentBuilder.
 */
package com.hs.yjseller.module.financial.wallet;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SelfAdaptTxtView;
import com.hs.yjseller.view.percent.PercentCircleView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalletAssetActivity_
  extends WalletAssetActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Fired by every setContentView overload; onViewChanged is the listener that init_ registers on
   * it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public static WalletAssetActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new WalletAssetActivity_$IntentBuilder_(fragment);
  }
  
  public static WalletAssetActivity_$IntentBuilder_ intent(Context context)
  {
    return new WalletAssetActivity_$IntentBuilder_(context);
  }
  
  public static WalletAssetActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new WalletAssetActivity_$IntentBuilder_(fragment);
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
    // Swapping in this activity's notifier makes init_'s static registration attach here, and the
    // previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This runs unconditionally. Any content set by the parent's onCreate is replaced, and
    // onViewChanged then runs a second time.
    setContentView(R.layout.activity_wallet_asset);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft));
    this.investTxtView = ((TextView)hasViews.findViewById(R.id.investTxtView));
    this.titleView = ((TextView)hasViews.findViewById(2131624950));
    this.scrollView = ((ScrollView)hasViews.findViewById(2131624047));
    this.cuteLeaderTxtView = ((TextView)hasViews.findViewById(R.id.cuteLeaderTxtView));
    this.confirmTxtView = ((TextView)hasViews.findViewById(2131624594));
    this.balanceTxtView = ((TextView)hasViews.findViewById(R.id.balanceTxtView));
    this.percentCircle = ((PercentCircleView)hasViews.findViewById(R.id.percentCircle));
    this.cuteLeaderReLay = ((RelativeLayout)hasViews.findViewById(2131625495));
    this.confirmTitle = ((TextView)hasViews.findViewById(R.id.confirmTitle));
    this.assetTxtView = ((SelfAdaptTxtView)hasViews.findViewById(R.id.assetTxtView));
    this.balanceTitle = ((TextView)hasViews.findViewById(R.id.balanceTitle));
    this.cuteLeaderTitle = ((TextView)hasViews.findViewById(R.id.cuteLeaderTitle));
    this.investTitle = ((TextView)hasViews.findViewById(R.id.investTitle));
    View clickView = hasViews.findViewById(2131625313);
    // The click view is optional: a layout without it simply gets no listener.
    if (clickView != null) {
      clickView.setOnClickListener(new WalletAssetClickListener(this));
    }
    // initUI runs only after every field is assigned. Ids missing from the layout leave their
    // fields null.
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Every content change rebinds all fields and reruns initUI.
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

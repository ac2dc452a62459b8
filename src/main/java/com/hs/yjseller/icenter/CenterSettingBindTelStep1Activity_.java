/*
 * Concrete screen for step 1. onCreate first fills string fields, then installs the layout, and
 * the layout change triggers view binding and click wiring. The static intent methods return a
 * builder, so callers never name this class in an Intent themselves. Setup order is fixed: swap in
 * this instance's notifier, register on it, run the parent onCreate, restore the notifier, and
 * only then set the content view.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class CenterSettingBindTelStep1Activity_
  extends CenterSettingBindTelStep1Activity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Fired by every setContentView overload below, which is what drives onViewChanged for this
   * screen.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  private void init_(Bundle bundle)
  {
    // The static call registers this activity with whichever notifier is current, so it depends on
    // onCreate having swapped in onViewChangedNotifier_ first.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // All of these values are ready before super.onCreate runs.
    Resources resources = getResources();
    shangyibu = resources.getString(R.string.shangyibu);
    StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    StringWeike = resources.getString(R.string.StringWeike);
    StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    chongshemima = resources.getString(R.string.chongshemima);
    // Both quxiao and topLeftString are loaded from R.string.topLeftString, so they end up equal.
    quxiao = resources.getString(R.string.topLeftString);
    StringMessage = resources.getString(R.string.StringMessage);
    StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    StringWancheng = resources.getString(R.string.StringWancheng);
    topTitleString = resources.getString(R.string.topTitleString);
    StringDiscover = resources.getString(R.string.StringDiscover);
    wangjimima = resources.getString(R.string.wangjimima);
    StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    StringHome = resources.getString(R.string.StringHome);
    V_Dian = resources.getString(R.string.V_Dian);
    StringDianputongji = resources.getString(R.string.StringDianputongji);
    StringCenter = resources.getString(R.string.StringCenter);
    denglu = resources.getString(R.string.denglu);
    StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    topLeftString = resources.getString(R.string.topLeftString);
  }

  public static CenterSettingBindTelStep1Activity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CenterSettingBindTelStep1Activity_$IntentBuilder_(fragment);
  }

  public static CenterSettingBindTelStep1Activity_$IntentBuilder_ intent(Context context)
  {
    return new CenterSettingBindTelStep1Activity_$IntentBuilder_(context);
  }

  public static CenterSettingBindTelStep1Activity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CenterSettingBindTelStep1Activity_$IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    // The returned value is the notifier that was active before; onCreate restores it after the
    // parent's setup.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    // Restored before setContentView, so only this instance's own notifier delivers the view
    // change.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call fires the notifier through the override below, and that runs onViewChanged.
    setContentView(R.layout.activity_center_setting_bind_tel_step1);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back key (code 4) without repeat calls onBackPressed when org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5.
    // super.onKeyDown still runs afterwards.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // A lookup gives null when the layout has no such id, and the click wiring that follows checks
    // for that.
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    // mobile must be bound here, before afterView and any tap, because nextStep reads from it.
    this.mobile = ((EditText)hasViews.findViewById(com.hs.yjseller.R.id.mobile));
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          common_toplayout_left();
        }
      });
    // The next button is kept only as a local because its click handler is all that is needed.
    View nextView = hasViews.findViewById(com.hs.yjseller.R.id.nextView);
    if (nextView != null)
      nextView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          nextStep();
        }
      });
    // Called after every view field is assigned. initUI comes first, then afterView sets the arrow
    // and title.
    initUI();
    afterView();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Any later setContentView call binds the views again and re-runs initUI and afterView.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}

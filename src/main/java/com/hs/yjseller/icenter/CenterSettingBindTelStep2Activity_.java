/*
 * Concrete screen for step 2. It loads string fields, inflates the step 2 layout and binds the
 * code field, the resend button and the header views, and then calls initUI and afterView, which
 * starts the countdown. Clicks are routed to submit, change_resend and common_toplayout_left. The
 * notifier swap in onCreate makes init_ register this activity on its own notifier, and each
 * setContentView fires that notifier to run onViewChanged.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class CenterSettingBindTelStep2Activity_
  extends CenterSettingBindTelStep2Activity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * This notifier is fired by each setContentView overload, so it is what calls onViewChanged
   * here.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  private void init_(Bundle bundle)
  {
    // Registration goes to the notifier that is current now, which onCreate has just set to
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Loaded ahead of super.onCreate, so the parent's onCreate can already read these fields.
    Resources resources = getResources();
    StringCenter = resources.getString(R.string.StringCenter);
    topTitleString = resources.getString(R.string.topTitleString);
    topLeftString = resources.getString(R.string.topLeftString);
    StringWeike = resources.getString(R.string.StringWeike);
    // quxiao takes its text from R.string.topLeftString, the same resource used for topLeftString
    // above.
    quxiao = resources.getString(R.string.topLeftString);
    denglu = resources.getString(R.string.denglu);
    StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    StringMessage = resources.getString(R.string.StringMessage);
    shangyibu = resources.getString(R.string.shangyibu);
    StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    StringDiscover = resources.getString(R.string.StringDiscover);
    StringWancheng = resources.getString(R.string.StringWancheng);
    StringHome = resources.getString(R.string.StringHome);
    StringDianputongji = resources.getString(R.string.StringDianputongji);
    wangjimima = resources.getString(R.string.wangjimima);
    V_Dian = resources.getString(R.string.V_Dian);
    StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    chongshemima = resources.getString(R.string.chongshemima);
  }

  public static CenterSettingBindTelStep2Activity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CenterSettingBindTelStep2Activity_$IntentBuilder_(fragment);
  }

  public static CenterSettingBindTelStep2Activity_$IntentBuilder_ intent(Context context)
  {
    return new CenterSettingBindTelStep2Activity_$IntentBuilder_(context);
  }

  public static CenterSettingBindTelStep2Activity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CenterSettingBindTelStep2Activity_$IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    // The notifier that was current before the swap is saved so it can be reinstated after init_
    // and the parent's onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    // The earlier notifier is back in place before the content view is set.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Firing this instance's notifier from the override runs onViewChanged, which in turn starts
    // the countdown through afterView.
    setContentView(R.layout.activity_center_setting_bind_tel_step2);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back key (code 4) without repeat calls onBackPressed when org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. The
    // event is then passed to super as well.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    // changeBtn must be bound before afterView starts timing, because handler writes to it on
    // every tick.
    this.changeBtn = ((Button)hasViews.findViewById(com.hs.yjseller.R.id.changeBtn));
    this.code = ((EditText)hasViews.findViewById(com.hs.yjseller.R.id.code));
    // Each lookup can return null when the layout lacks the id, which is why every listener is
    // attached only after a null check.
    View submitView = hasViews.findViewById(com.hs.yjseller.R.id.submitView);
    if (submitView != null)
      submitView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          submit();
        }
      });
    if (this.changeBtn != null)
      this.changeBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          change_resend();
        }
      });
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          common_toplayout_left();
        }
      });
    // initUI and then afterView run after all fields and listeners are in place.
    initUI();
    afterView();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every call binds the views again and re-runs afterView, which sets the handler and calls
    // startTiming once more.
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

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

/**
 * Screen subclass for step 2. It binds the code field and the resend button and connects submit,
 * resend and back.
 */
public final class CenterSettingBindTelStep2Activity_
  extends CenterSettingBindTelStep2Activity
  implements org.a.a.b.a_2, org.a.a.b.b_2
{
  private final org.a.a.b.c onViewChangedNotifier_ = new org.a.a.b.c();

  /**
   * Runs before super.onCreate, so the inherited strings are in place during BaseActivity's
   * onCreate.
   */
  private void init_(Bundle bundle)
  {
    org.a.a.b.c.a((org.a.a.b.b_2) this);
    Resources resources = getResources();
    StringCenter = resources.getString(2131493592);
    topTitleString = resources.getString(2131493688);
    topLeftString = resources.getString(2131493452);
    StringWeike = resources.getString(2131493581);
    quxiao = resources.getString(2131493452);
    denglu = resources.getString(2131493172);
    StringDingdanguanli = resources.getString(2131493197);
    StringXiugaijiage = resources.getString(2131493625);
    StringMessage = resources.getString(2131493615);
    shangyibu = resources.getString(2131493495);
    StringTianjiashangpin = resources.getString(2131493549);
    StringDiscover = resources.getString(2131493236);
    StringWancheng = resources.getString(2131493575);
    StringHome = resources.getString(2131493521);
    StringDianputongji = resources.getString(2131493191);
    wangjimima = resources.getString(2131493577);
    V_Dian = resources.getString(2131493568);
    StringDianpuguanli = resources.getString(2131493182);
    StringWoyaoshoukuan = resources.getString(2131493598);
    StringKehuguanli = resources.getString(2131493327);
    chongshemima = resources.getString(2131493131);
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
    // The previous notifier is restored right after super.onCreate, so the swap is limited to
    // init_ and the base onCreate.
    org.a.a.b.c previousNotifier = org.a.a.b.c.a(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.a.a.b.c.a(previousNotifier);
    // The layout is set last. Through the notifier this reaches onViewChanged, which binds
    // changeBtn and code and then calls afterView.
    setContentView(2130903209);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back key (code 4) without repeat calls onBackPressed when org.a.a.a_2.a() is below 5. The
    // event is then passed to super as well.
    if ((org.a.a.a_2.a() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.a.a.b.a_2 hasViews)
  {
    this.topRight = ((TextView)hasViews.findViewById(2131362600));
    this.topLeft = ((TextView)hasViews.findViewById(2131362599));
    this.topTitle = ((TextView)hasViews.findViewById(2131362598));
    // changeBtn must be bound before afterView starts the countdown, because the handler writes to
    // it on every tick.
    this.changeBtn = ((Button)hasViews.findViewById(2131362538));
    this.code = ((EditText)hasViews.findViewById(2131362537));
    View submitView = hasViews.findViewById(2131362539);
    if (submitView != null)
      submitView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          submit();
        }
      });
    // The resend click is attached only when the button exists.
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
    // afterView runs after every lookup and listener above. It starts the timer that drives
    // changeBtn.
    initUI();
    afterView();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    // All three overloads call the notifier after the content is set, so view wiring does not
    // depend on which one is used.
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.onViewChangedNotifier_.a((org.a.a.b.a_2) this);
  }
}

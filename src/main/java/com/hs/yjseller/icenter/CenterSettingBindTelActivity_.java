/*
 * Concrete screen behind CenterSettingBindTelActivity. It loads string fields, inflates the
 * layout, binds the views and click handlers, and then hands control to the parent's afterView.
 * During onCreate this activity's own notifier is made current, so init_ can register the activity
 * on it. setContentView then fires that notifier, which calls onViewChanged. Callers get a
 * launcher from the static intent methods instead of building an Intent by hand.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class CenterSettingBindTelActivity_
  extends CenterSettingBindTelActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Notifier owned by this instance. Every setContentView overload fires it, so onViewChanged sees
   * the new view tree.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Must run while onViewChangedNotifier_ is the current notifier, because the static register
   * call attaches this activity to whichever notifier is current at that moment.
   */
  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // These strings are read before super.onCreate, so anything the parent's onCreate does can
    // already use them.
    Resources resources = getResources();
    StringDianputongji = resources.getString(R.string.StringDianputongji);
    StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    // quxiao reads R.string.topLeftString, the same resource as topLeftString below, so both
    // fields hold the same text.
    quxiao = resources.getString(R.string.topLeftString);
    StringHome = resources.getString(R.string.StringHome);
    StringDiscover = resources.getString(R.string.StringDiscover);
    StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    V_Dian = resources.getString(R.string.V_Dian);
    topLeftString = resources.getString(R.string.topLeftString);
    StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    StringWancheng = resources.getString(R.string.StringWancheng);
    StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    StringCenter = resources.getString(R.string.StringCenter);
    chongshemima = resources.getString(R.string.chongshemima);
    StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    wangjimima = resources.getString(R.string.wangjimima);
    shangyibu = resources.getString(R.string.shangyibu);
    StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    StringWeike = resources.getString(R.string.StringWeike);
    denglu = resources.getString(R.string.denglu);
    topTitleString = resources.getString(R.string.topTitleString);
    StringMessage = resources.getString(R.string.StringMessage);
  }

  public static CenterSettingBindTelActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CenterSettingBindTelActivity_$IntentBuilder_(fragment);
  }

  public static CenterSettingBindTelActivity_$IntentBuilder_ intent(Context context)
  {
    return new CenterSettingBindTelActivity_$IntentBuilder_(context);
  }

  public static CenterSettingBindTelActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CenterSettingBindTelActivity_$IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    // replaceNotifier returns the notifier that was current before the swap; it is kept so it can
    // be put back once setup is done.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    // Puts back the earlier notifier, so registrations made elsewhere afterwards do not land on
    // this activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier swap has been undone. The setContentView override below still
    // fires this activity's own notifier, and that notifier runs onViewChanged.
    setContentView(R.layout.activity_center_setting_bind_tel);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Keycode 4 is the back key. With no repeat and a value from org.androidannotations.api.SdkVersionHelper.getSdkInt() below 5,
    // onBackPressed is called first. The event is still passed to super either way.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // Each lookup yields null if the current layout lacks that id. The listener setup below checks
    // for null before use.
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.bindtel = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.bindtel));
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          common_toplayout_left();
        }
      });
    // changeView is only needed for its click, so it stays a local instead of a field.
    View changeView = hasViews.findViewById(com.hs.yjseller.R.id.changeView);
    if (changeView != null)
      changeView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          change();
        }
      });
    // initUI runs before afterView, and both run after every field above is bound, so afterView
    // can use topTitle and bindtel.
    initUI();
    afterView();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each setContentView call repeats the view binding, listener wiring, initUI and afterView for
    // the new content.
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

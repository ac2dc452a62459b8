/*
 * Concrete subclass of CommonWebShareActivity and the class its intent builder starts; it binds
 * views and strings before the parent's afterView runs. onCreate fills the string fields in init_,
 * runs the parent onCreate with this instance's notifier installed, then sets the layout. Each
 * setContentView override then notifies onViewChanged, which finds the header views and the
 * WebView, attaches click listeners, and calls initUI followed by afterView. The static intent
 * methods return a CommonWebShareActivity_$IntentBuilder_ for launching it.
 */
package com.hs.yjseller.common;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class CommonWebShareActivity_
  extends CommonWebShareActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Owned by this instance; every setContentView overload fires it, so view binding reruns after
   * each content change, not only the first.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Registers this activity with whichever notifier is current, which onCreate has just made
   * onViewChangedNotifier_. It then copies string resources into fields inherited from the base
   * class.
   */
  private void init_(Bundle bundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    this.shangyibu = resources.getString(R.string.shangyibu);
    this.StringMessage = resources.getString(R.string.StringMessage);
    this.chongshemima = resources.getString(R.string.chongshemima);
    this.V_Dian = resources.getString(R.string.V_Dian);
    this.StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
    this.StringDiscover = resources.getString(R.string.StringDiscover);
    this.StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
    this.StringWeike = resources.getString(R.string.StringWeike);
    this.StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
    this.topTitleString = resources.getString(R.string.topTitleString);
    this.wangjimima = resources.getString(R.string.wangjimima);
    this.StringKehuguanli = resources.getString(R.string.StringKehuguanli);
    this.StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
    this.StringHome = resources.getString(R.string.StringHome);
    this.StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    this.StringDianputongji = resources.getString(R.string.StringDianputongji);
    this.StringWancheng = resources.getString(R.string.StringWancheng);
    this.quxiao = resources.getString(R.string.topLeftString);
    this.StringCenter = resources.getString(R.string.StringCenter);
    this.topLeftString = resources.getString(R.string.topLeftString);
    this.denglu = resources.getString(R.string.denglu);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new CommonWebShareActivity_$IntentBuilder_(fragment);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(Context context)
  {
    return new CommonWebShareActivity_$IntentBuilder_(context);
  }

  public static CommonWebShareActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new CommonWebShareActivity_$IntentBuilder_(fragment);
  }

  public void onCreate(Bundle bundle)
  {
    // Installs this instance's notifier so that registrations made in init_ and in the parent
    // onCreate attach to it. The previous notifier is put back afterwards, so other objects keep
    // theirs.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the previous notifier is restored, but the setContentView override notifies
    // onViewChangedNotifier_ directly, so onViewChanged and afterView run from this call.
    setContentView(R.layout.activity_vdian_use_help);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK level 5, a first back key press (not a repeat) calls onBackPressed; the event is
    // still passed to super in every case.
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // Each field gets whatever the current layout holds under that id; listeners below are only
    // attached when the header view exists.
    this.topTitle = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
    this.topLeft = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
    this.topRight = ((TextView)hasViews.findViewById(com.hs.yjseller.R.id.topRight));
    this.webView = ((WebView)hasViews.findViewById(com.hs.yjseller.R.id.webView));
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new CommonWebShareBackClickListener(this));
    if (this.topRight != null)
      this.topRight.setOnClickListener(new CommonWebShareSelectClickListener(this));
    // initUI is called before afterView, so afterView's changes to topTitle and topRight are
    // applied after it.
    initUI();
    afterView();
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying only after super.setContentView means findViewById in onViewChanged sees the new
    // layout.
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
}

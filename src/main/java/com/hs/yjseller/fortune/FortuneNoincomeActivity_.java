/*
 * Completes FortuneNoincomeActivity at runtime: onCreate copies string resources into inherited
 * fields and sets the activity_vdian_use_help layout, and the views are then looked up and given
 * click listeners before initUI and afterView run. onViewChangedNotifier_ ties these steps
 * together: init_ registers the activity with it, and each setContentView override calls
 * notifyViewChanged on it, which calls onViewChanged. The static intent methods hand back a
 * builder that launches this activity from a Context or either kind of Fragment.
 */
package com.hs.yjseller.fortune;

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

public final class FortuneNoincomeActivity_ extends FortuneNoincomeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The value saved here is passed back to org.androidannotations.api.view.OnViewChangedNotifier.a right after super.onCreate, so the
        // swap covers only init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called while onViewChangedNotifier_ is current, so the registration inside init_ lands
        // on this activity's own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the previous notifier is restored; the overrides below notify
        // onViewChangedNotifier_ themselves, so onViewChanged still runs here.
        setContentView(R.layout.activity_vdian_use_help);
    }

    /**
     * Works before any layout exists, so it reads only resources and registers for the later view
     * callback.
     */
    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        denglu = resources.getString(R.string.denglu);
        V_Dian = resources.getString(R.string.V_Dian);
        StringDiscover = resources.getString(R.string.StringDiscover);
        topLeftString = resources.getString(R.string.topLeftString);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringWeike = resources.getString(R.string.StringWeike);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        shangyibu = resources.getString(R.string.shangyibu);
        StringHome = resources.getString(R.string.StringHome);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        wangjimima = resources.getString(R.string.wangjimima);
        quxiao = resources.getString(R.string.topLeftString);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        topTitleString = resources.getString(R.string.topTitleString);
        StringCenter = resources.getString(R.string.StringCenter);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        chongshemima = resources.getString(R.string.chongshemima);
        StringMessage = resources.getString(R.string.StringMessage);
    }

    /**
     * Every intent overload returns a new builder around its argument, which then launches the
     * activity through start or startForResult.
     */
    public static FortuneNoincomeActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new FortuneNoincomeActivity_$IntentBuilder_(fragment);
    }

    public static FortuneNoincomeActivity_$IntentBuilder_ intent(Context context)
    {
        return new FortuneNoincomeActivity_$IntentBuilder_(context);
    }

    public static FortuneNoincomeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new FortuneNoincomeActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only below SDK level 5 is a first, non-repeated back press turned into onBackPressed,
        // since newer platforms do that themselves; the base handler still receives the key.
        if(org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        // Any id missing from the current layout yields null, which is why the listeners below are
        // attached only to non-null views.
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        webView = (WebView)hasviews.findViewById(com.hs.yjseller.R.id.webView);
        if(topLeft != null)
            topLeft.setOnClickListener(new FortuneNoincomeBackClickListener(this));
        if(topRight != null)
            topRight.setOnClickListener(new FortuneNoincomeShareClickListener(this));
        // Called only once all four view fields are set, so initUI and afterView can rely on them;
        // it repeats on each setContentView call.
        initUI();
        afterView();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Notifies only after the base call has placed the content, so lookups can find the new
        // views.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Built during field initialization, so it already exists when onCreate makes it the current
     * notifier.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

}

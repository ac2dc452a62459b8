package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Subclass that binds the top bar and web view for TKActivity. This is the class to start, because
 * TKActivity assigns none of its views.
 */
public final class TKActivity_ extends TKActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Loads the same shared strings as the other screens, before super.onCreate so they are set
     * while it runs.
     */
    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        chongshemima = resources.getString(2131493131);
        topLeftString = resources.getString(2131493452);
        StringDingdanguanli = resources.getString(2131493197);
        StringDianpuguanli = resources.getString(2131493182);
        StringKehuguanli = resources.getString(2131493327);
        StringWeike = resources.getString(2131493581);
        topTitleString = resources.getString(2131493688);
        StringTianjiashangpin = resources.getString(2131493549);
        StringHome = resources.getString(2131493521);
        quxiao = resources.getString(2131493452);
        StringDianputongji = resources.getString(2131493191);
        denglu = resources.getString(2131493172);
        V_Dian = resources.getString(2131493568);
        StringWancheng = resources.getString(2131493575);
        StringDiscover = resources.getString(2131493236);
        StringCenter = resources.getString(2131493592);
        StringMessage = resources.getString(2131493615);
        StringWoyaoshoukuan = resources.getString(2131493598);
        wangjimima = resources.getString(2131493577);
        StringXiugaijiage = resources.getString(2131493625);
        shangyibu = resources.getString(2131493495);
    }

    public static TKActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new TKActivity_$IntentBuilder_(fragment);
    }

    public static TKActivity_$IntentBuilder_ intent(Context context)
    {
        return new TKActivity_$IntentBuilder_(context);
    }

    public static TKActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new TKActivity_$IntentBuilder_(fragment);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The notifier swap only spans init_ and the base onCreate; previousNotifier is restored
        // before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130903416);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press (repeat count 0) calls onBackPressed, and only while
        // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown runs regardless.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * webView must be assigned before AfterViews runs, because AfterViews uses it without a null
     * check. Only topLeft gets a click listener.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        webView = (WebView)hasviews.findViewById(com.hs.yjseller.R.id.webView);
        if (topLeft != null)
        {
            topLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    common_toplayout_left();
                }
            });
        }
        initUI();
        AfterViews();
    }

    /**
     * Each overload passes this activity to onViewChangedNotifier_ once the layout is set.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}

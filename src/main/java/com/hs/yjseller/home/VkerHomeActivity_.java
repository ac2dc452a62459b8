package com.hs.yjseller.home;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.IFragmentTabHost;

/**
 * Subclass of VkerHomeActivity that fills its string fields before the base onCreate runs and its
 * view fields once a layout is set.
 */
@Deprecated
public final class VkerHomeActivity_ extends VkerHomeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The builders keep the fragment so that startForResult can return the result to that
     * fragment.
     */
    public static VkerHomeActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new VkerHomeActivity_$IntentBuilder_(fragment);
    }

    public static VkerHomeActivity_$IntentBuilder_ intent(Context context)
    {
        return new VkerHomeActivity_$IntentBuilder_(context);
    }

    public static VkerHomeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new VkerHomeActivity_$IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        // init_ runs before super.onCreate, so the base class sees every string field already set.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        StringDianpuguanli = resources.getString(2131493182);
        StringWeike = resources.getString(2131493581);
        StringDianputongji = resources.getString(2131493191);
        quxiao = resources.getString(2131493452);
        StringKehuguanli = resources.getString(2131493327);
        StringDingdanguanli = resources.getString(2131493197);
        chongshemima = resources.getString(2131493131);
        StringWoyaoshoukuan = resources.getString(2131493598);
        StringCenter = resources.getString(2131493592);
        shangyibu = resources.getString(2131493495);
        StringWancheng = resources.getString(2131493575);
        StringDiscover = resources.getString(2131493236);
        StringXiugaijiage = resources.getString(2131493625);
        V_Dian = resources.getString(2131493568);
        wangjimima = resources.getString(2131493577);
        // topLeftString and quxiao are read from the same resource id.
        topLeftString = resources.getString(2131493452);
        StringHome = resources.getString(2131493521);
        StringMessage = resources.getString(2131493615);
        topTitleString = resources.getString(2131493688);
        StringTianjiashangpin = resources.getString(2131493549);
        denglu = resources.getString(2131493172);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after super.onCreate, so tabHost and tabRelay are still null there.
        // This call runs even when the base onCreate called finish().
        setContentView(2130903424);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK, and a held key acts only once. super.onKeyDown still runs
        // afterwards.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        // tabRelay and tabHost must be set before initView, since the tab setup and bar animations
        // use them.
        tabRelay = (RelativeLayout)hasviews.findViewById(com.hs.yjseller.R.id.tabRelay);
        tabHost = (IFragmentTabHost)hasviews.findViewById(android.R.id.tabhost);
        initUI();
        // initView comes after initUI, and it builds the tabs and starts the version check.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // This runs after super.setContentView in every overload, so the new layout already
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}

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

import com.hs.yjseller.R;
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
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringWeike = resources.getString(R.string.StringWeike);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        quxiao = resources.getString(R.string.topLeftString);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        chongshemima = resources.getString(R.string.chongshemima);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        StringCenter = resources.getString(R.string.StringCenter);
        shangyibu = resources.getString(R.string.shangyibu);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringDiscover = resources.getString(R.string.StringDiscover);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        V_Dian = resources.getString(R.string.V_Dian);
        wangjimima = resources.getString(R.string.wangjimima);
        // topLeftString and quxiao are read from the same resource id.
        topLeftString = resources.getString(R.string.topLeftString);
        StringHome = resources.getString(R.string.StringHome);
        StringMessage = resources.getString(R.string.StringMessage);
        topTitleString = resources.getString(R.string.topTitleString);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        denglu = resources.getString(R.string.denglu);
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
        setContentView(R.layout.activity_vker_home);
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

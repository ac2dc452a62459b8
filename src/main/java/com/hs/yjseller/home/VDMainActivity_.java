package com.hs.yjseller.home;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ITabView;

/**
 * Subclass of VDMainActivity that fills its string fields before the base onCreate runs and its
 * view fields once a layout is set.
 */
@Deprecated
public final class VDMainActivity_ extends VDMainActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The builders keep the fragment so that startForResult can return the result to that
     * fragment.
     */
    public static VDMainActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new VDMainActivity_$IntentBuilder_(fragment);
    }

    public static VDMainActivity_$IntentBuilder_ intent(Context context)
    {
        return new VDMainActivity_$IntentBuilder_(context);
    }

    public static VDMainActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new VDMainActivity_$IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        // init_ runs before super.onCreate, so the base class sees every string field already set.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        denglu = resources.getString(R.string.denglu);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        StringHome = resources.getString(R.string.StringHome);
        StringWancheng = resources.getString(R.string.StringWancheng);
        chongshemima = resources.getString(R.string.chongshemima);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        shangyibu = resources.getString(R.string.shangyibu);
        wangjimima = resources.getString(R.string.wangjimima);
        StringDiscover = resources.getString(R.string.StringDiscover);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        // topLeftString and quxiao are read from the same resource id.
        topLeftString = resources.getString(R.string.topLeftString);
        topTitleString = resources.getString(R.string.topTitleString);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        quxiao = resources.getString(R.string.topLeftString);
        StringMessage = resources.getString(R.string.StringMessage);
        V_Dian = resources.getString(R.string.V_Dian);
        StringWeike = resources.getString(R.string.StringWeike);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        StringCenter = resources.getString(R.string.StringCenter);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after super.onCreate, so view fields are still null while the base
        // onCreate runs.
        setContentView(R.layout.activity_vdmain);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK. A repeat count of 0 means a held key acts only on its first
        // event. super.onKeyDown still runs afterwards.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        // findViewById gives null for an id missing from the current layout, so these casts can
        // leave fields null.
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        iTabView = (ITabView)hasviews.findViewById(com.hs.yjseller.R.id.iTabView);
        container = (FrameLayout)hasviews.findViewById(com.hs.yjseller.R.id.container);
        // initUI runs after all view fields are assigned, so it can use them.
        initUI();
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

package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Fills the string fields and binds the views for LoginActivity. The layout set in onCreate must
 * hold the ids used in onViewChanged.
 */
public final class LoginActivity_ extends LoginActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringKehuguanli = resources_.getString(2131493327);
        this.StringDianputongji = resources_.getString(2131493191);
        this.StringDingdanguanli = resources_.getString(2131493197);
        this.StringTianjiashangpin = resources_.getString(2131493549);
        this.StringWeike = resources_.getString(2131493581);
        this.shangyibu = resources_.getString(2131493495);
        this.StringCenter = resources_.getString(2131493592);
        this.StringHome = resources_.getString(2131493521);
        this.topTitleString = resources_.getString(2131493688);
        this.StringWoyaoshoukuan = resources_.getString(2131493598);
        this.wangjimima = resources_.getString(2131493577);
        this.chongshemima = resources_.getString(2131493131);
        this.StringXiugaijiage = resources_.getString(2131493625);
        // topLeftString and quxiao share resource 2131493452.
        this.topLeftString = resources_.getString(2131493452);
        this.quxiao = resources_.getString(2131493452);
        this.StringMessage = resources_.getString(2131493615);
        this.StringDiscover = resources_.getString(2131493236);
        this.StringDianpuguanli = resources_.getString(2131493182);
        this.denglu = resources_.getString(2131493172);
        this.StringWancheng = resources_.getString(2131493575);
        this.V_Dian = resources_.getString(2131493568);
    }

    public static LoginActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivity_$IntentBuilder_(fragment);
    }

    public static LoginActivity_$IntentBuilder_ intent(Context context) {
        return new LoginActivity_$IntentBuilder_(context);
    }

    public static LoginActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Strings are loaded by init_ before super.onCreate, so the parent sees them filled.
        // previousNotifier_ is handed back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(2130903423);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key press (code 4, repeat count 0) calls onBackPressed, and
        // super.onKeyDown still receives every event.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.login_tel = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.login_tel);
        View view2131363385 = hasViews.findViewById(com.hs.yjseller.R.id.checkMobile);
        // A layout lacking one of these ids leaves its listener unset. initUI and initView still
        // run, so they must cope with null views.
        if (view2131363385 != null) {
            view2131363385.setOnClickListener(new LoginCheckMobileClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new LoginBackClickListener(this));
        }
        initUI();
        initView();
    }

    /**
     * All three overloads hand this activity to onViewChangedNotifier_ only after
     * super.setContentView, so the hand-off always follows a layout being set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }
}

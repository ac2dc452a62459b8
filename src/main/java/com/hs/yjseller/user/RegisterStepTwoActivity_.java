package com.hs.yjseller.user;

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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Screen wiring for RegisterStepTwoActivity: string fields, password input, submit and back
 * listeners, and a back-key rule.
 */
public final class RegisterStepTwoActivity_ extends RegisterStepTwoActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The prior notifier is restored right after super.onCreate, limiting the swap to init_
        // and the superclass's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs first so string fields exist before super.onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore; each setContentView overload passes this to
        // onViewChangedNotifier_ after the layout is set.
        setContentView(2130903426);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringKehuguanli = resources_.getString(2131493327);
        this.V_Dian = resources_.getString(2131493568);
        this.StringHome = resources_.getString(2131493521);
        // Same resource id as quxiao.
        this.topLeftString = resources_.getString(2131493452);
        this.StringWoyaoshoukuan = resources_.getString(2131493598);
        this.StringWeike = resources_.getString(2131493581);
        this.StringDingdanguanli = resources_.getString(2131493197);
        this.StringTianjiashangpin = resources_.getString(2131493549);
        this.StringMessage = resources_.getString(2131493615);
        this.StringXiugaijiage = resources_.getString(2131493625);
        this.chongshemima = resources_.getString(2131493131);
        this.quxiao = resources_.getString(2131493452);
        this.shangyibu = resources_.getString(2131493495);
        this.StringDianpuguanli = resources_.getString(2131493182);
        this.topTitleString = resources_.getString(2131493688);
        this.StringDianputongji = resources_.getString(2131493191);
        this.StringWancheng = resources_.getString(2131493575);
        this.denglu = resources_.getString(2131493172);
        this.StringCenter = resources_.getString(2131493592);
        this.wangjimima = resources_.getString(2131493577);
        this.StringDiscover = resources_.getString(2131493236);
    }

    public static RegisterStepTwoActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterStepTwoActivity_$IntentBuilder_(context);
    }

    public static RegisterStepTwoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterStepTwoActivity_$IntentBuilder_(fragment);
    }

    public static RegisterStepTwoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterStepTwoActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.register_submit = (Button) hasViews.findViewById(com.hs.yjseller.R.id.register_submit);
        this.register_pwd = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.register_pwd);
        if (this.register_submit != null) {
            this.register_submit.setOnClickListener(new RegisterStepTwoSubmitClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new RegisterStepTwoBackClickListener(this));
        }
        initUI();
        initView();
    }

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First, non-repeated back press only (key code 4), and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is
        // below 5; super.onKeyDown always runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Subclasses RegisterStepTwoActivity to add setup and view binding. Before the parent's onCreate,
 * init_ registers this activity with onViewChangedNotifier_ and fills inherited string fields.
 * Afterwards, onCreate sets the register_pwd layout if the parent set no content. Every
 * setContentView call then leads the notifier to onViewChanged, which binds the header, password
 * field and submit button, attaches the submit and back listeners and runs initUI then initView.
 * The static intent methods supply builders that open this screen.
 */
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
import com.hs.yjseller.R;

public final class RegisterStepTwoActivity_ extends RegisterStepTwoActivity implements HasViews, OnViewChangedListener {

    /**
     * Made current by onCreate only around init_ and the parent's onCreate, then fired from each
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is held so it can be restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Called first so registration and the string fields are done before the parent's
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore, only if the parent's onCreate has not set content already;
        // each setContentView overload passes this to onViewChangedNotifier_ after the layout is set.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.register_pwd);
        }
    }

    /**
     * registerOnViewChangedListener targets the current notifier, so this relies on running while
     * onCreate's swap is active.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
    }

    /**
     * Each factory returns a new builder; the Fragment forms deliver startForResult results to the
     * fragment.
     */
    public static RegisterStepTwoActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterStepTwoActivity_$IntentBuilder_(context);
    }

    public static RegisterStepTwoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterStepTwoActivity_$IntentBuilder_(fragment);
    }

    public static RegisterStepTwoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterStepTwoActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Fields for ids missing from the layout stay null, and those listeners are not attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.register_submit = (Button) hasViews.findViewById(com.hs.yjseller.R.id.register_submit);
        this.register_pwd = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.register_pwd);
        // The submit listener is attached before the back listener; each receives this activity.
        if (this.register_submit != null) {
            this.register_submit.setOnClickListener(new RegisterStepTwoSubmitClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new RegisterStepTwoBackClickListener(this));
        }
        // initUI then initView run again whenever the content is replaced.
        initUI();
        initView();
    }

    /**
     * Super first, notifier second, so the new layout is searchable when onViewChanged runs.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First, non-repeated back press only (key code 4), and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is
        // below 5; super.onKeyDown always runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}

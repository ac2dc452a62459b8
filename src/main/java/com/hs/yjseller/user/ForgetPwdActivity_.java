/*
 * Extends ForgetPwdActivity to load its string resources into inherited fields, set the
 * forgot-password layout, bind views and click listeners, and offer static intent() factories.
 * onCreate makes this instance's notifier current so that init_ registers the activity as its
 * listener and fills the strings before the parent's onCreate runs. It then restores the prior
 * notifier so later objects do not register with this one. Any setContentView overload notifies
 * the activity, and onViewChanged binds views, attaches the ForgetPwd click listeners and calls
 * initUI then initView.
 */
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
import com.hs.yjseller.R;

public final class ForgetPwdActivity_ extends ForgetPwdActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Runs inside onCreate while this instance's notifier is current, so
     * registerOnViewChangedListener attaches this activity to it; the strings are set here so the
     * parent's onCreate can already read them.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.denglu = resources_.getString(R.string.denglu);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
    }

    /**
     * Each intent overload picks the matching builder constructor, so startForResult can deliver
     * the result to the calling fragment.
     */
    public static ForgetPwdActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ForgetPwdActivity_$IntentBuilder_(fragment);
    }

    public static ForgetPwdActivity_$IntentBuilder_ intent(Context context) {
        return new ForgetPwdActivity_$IntentBuilder_(context);
    }

    public static ForgetPwdActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ForgetPwdActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is put back once
        // super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_forgetpwd);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key, on its first press without repeats, is routed to
        // onBackPressed; the event still goes on to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views missing from the current layout come back null, so each listener is attached only
        // when its view exists.
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.tv_get_code = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.tv_get_code);
        this.et_code = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.et_code);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new ForgetPwdBackClickListener(this));
        }
        if (this.tv_get_code != null) {
            this.tv_get_code.setOnClickListener(new ForgetPwdGetCodeClickListener(this));
        }
        View next = hasViews.findViewById(com.hs.yjseller.R.id.next);
        if (next != null) {
            next.setOnClickListener(new ForgetPwdNextClickListener(this));
        }
        // initUI and initView run after the fields are bound, and run again after every later
        // setContentView call, since each overload notifies.
        initUI();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find views in the new content.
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

/*
 * Extends LoginPasswordActivity with its setup and view binding. onCreate fills inherited string
 * fields and registers this activity for view-change callbacks, lets the parent run, then sets the
 * activity_login_password layout if no content exists yet. Every setContentView overload tells
 * onViewChangedNotifier_, which calls onViewChanged. That method binds the header and password
 * views, attaches click listeners and runs initUI then initView. The static intent methods hand
 * out builders for opening this screen.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class LoginPasswordActivity_ extends LoginPasswordActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity. It becomes the current notifier only for the span of init_ and the
     * parent's onCreate, which is when init_ registers this activity with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and handed back to replaceNotifier once super.onCreate returns, so the
        // swap covers only init_ and the superclass's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before super.onCreate so the parent's onCreate already sees the string fields
        // filled.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Going through the overridden setContentView means onViewChanged fires here as well,
            // binding views after the parent's onCreate is done.
            setContentView(R.layout.activity_login_password);
        }
    }

    /**
     * registerOnViewChangedListener adds this activity to whichever notifier is current, so this
     * must run while onCreate has onViewChangedNotifier_ swapped in.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringHome = resources_.getString(R.string.StringHome);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
    }

    /**
     * Each overload returns a fresh builder; the Fragment overloads make startForResult route the
     * result to that fragment.
     */
    public static LoginPasswordActivity_$IntentBuilder_ intent(Context context) {
        return new LoginPasswordActivity_$IntentBuilder_(context);
    }

    public static LoginPasswordActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new LoginPasswordActivity_$IntentBuilder_(fragment);
    }

    public static LoginPasswordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginPasswordActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Runs after every setContentView call. Fields bound here stay null for ids the current layout
     * lacks, and listeners are attached only to views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.login_password = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.login_password);
        // view_forget and login are kept only as locals; each listener gets this activity to act
        // on.
        View view_forget = hasViews.findViewById(com.hs.yjseller.R.id.view_forget);
        if (view_forget != null) {
            view_forget.setOnClickListener(new LoginPasswordViewForgetClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new LoginPasswordTopLeftClickListener(this));
        }
        View login = hasViews.findViewById(com.hs.yjseller.R.id.login);
        if (login != null) {
            login.setOnClickListener(new LoginPasswordLoginClickListener(this));
        }
        // initUI runs before initView, and both run again each time content is set.
        initUI();
        initView();
    }

    /**
     * The content is installed before the notifier fires, so lookups in onViewChanged see the new
     * hierarchy.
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
        // Only a first, non-repeated back press (key code 4) calls onBackPressed, and only while
        // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5; super.onKeyDown always runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}

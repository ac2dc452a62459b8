/*
 * Extends LoginCaptchaActivity to load string fields, set the captcha layout, bind the title bar,
 * attach submit, resend and back listeners, and supply static intent() builders. onCreate installs
 * this instance's notifier, runs init_ to register the activity and load strings, calls the
 * parent's onCreate, restores the prior notifier and then sets the layout. That setContentView
 * notifies onViewChanged, which binds views and calls initUI then init.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class LoginCaptchaActivity_ extends LoginCaptchaActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Strings load before super.onCreate, so the parent's onCreate and the later init() can read
     * shangyibu and denglu.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
    }

    /**
     * intent(fragment) routes startForResult through the fragment so its onActivityResult receives
     * the result.
     */
    public static LoginCaptchaActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new LoginCaptchaActivity_$IntentBuilder_(fragment);
    }

    public static LoginCaptchaActivity_$IntentBuilder_ intent(Context context) {
        return new LoginCaptchaActivity_$IntentBuilder_(context);
    }

    public static LoginCaptchaActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginCaptchaActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept and put back after the parent's onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Always sets the layout, even if the parent's onCreate already set content, in which case
        // the views are bound a second time.
        setContentView(R.layout.activity_login_captcha);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first, non-repeated back key press calls onBackPressed before the key is
        // passed to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A view missing from the layout leaves its field null; submit and resendCaptcha are
        // looked up as locals because only their listeners are needed.
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        View submit = hasViews.findViewById(com.hs.yjseller.R.id.submit);
        if (submit != null) {
            submit.setOnClickListener(new LoginCaptchaSubmitClickListener(this));
        }
        View resendCaptcha = hasViews.findViewById(com.hs.yjseller.R.id.resendCaptcha);
        if (resendCaptcha != null) {
            resendCaptcha.setOnClickListener(new LoginCaptchaResendClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new LoginCaptchaBackClickListener(this));
        }
        initUI();
        // init runs after the views are bound because it writes to topLeft and topTitle.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content changes lets onViewChanged bind views from the new layout.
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

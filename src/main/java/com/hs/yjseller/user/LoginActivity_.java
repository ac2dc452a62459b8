/*
 * Extends LoginActivity to fill its string fields from resources, set the login layout, bind the
 * title bar and the login_tel field, and provide static intent() builders. onCreate makes this
 * instance's notifier current, and init_ then registers the activity and loads the strings. The
 * parent's onCreate runs next, and the previous notifier is restored. A setContentView overload
 * then notifies the activity, and onViewChanged binds views, wires the checkMobile and back
 * listeners, and calls initUI then initView.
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

public final class LoginActivity_ extends LoginActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Called before super.onCreate so the parent sees the loaded strings and registration targets
     * this instance's notifier, not the one that was current before.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.V_Dian = resources_.getString(R.string.V_Dian);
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
        // The previous notifier is saved so it can be restored once the parent's onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_login);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back key press calls onBackPressed, and the
        // key still passes to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are reassigned on every notification; a view missing from the layout leaves its
        // field null and gets no listener.
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.login_tel = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.login_tel);
        View checkMobile = hasViews.findViewById(com.hs.yjseller.R.id.checkMobile);
        if (checkMobile != null) {
            checkMobile.setOnClickListener(new LoginCheckMobileClickListener(this));
        }
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new LoginBackClickListener(this));
        }
        // initUI precedes initView, and both run only after all the fields above are bound.
        initUI();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies so the views are rebound to the new content.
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

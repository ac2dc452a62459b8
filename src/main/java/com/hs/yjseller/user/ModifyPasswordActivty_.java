/*
 * Subclasses ModifyPasswordActivty to add setup and view binding. Before the parent's onCreate
 * runs, init_ registers this activity with onViewChangedNotifier_ and loads strings into inherited
 * fields. If the parent leaves the content empty, onCreate sets the modify_password layout. Any
 * setContentView call then makes the notifier invoke onViewChanged, which binds the header and
 * both password fields, hooks the back and commit clicks, and calls initUI then initView. Builders
 * for starting the screen come from the static intent methods.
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

public final class ModifyPasswordActivty_ extends ModifyPasswordActivty implements HasViews, OnViewChangedListener {

    /**
     * Private to this activity. onCreate makes it the current notifier only around init_ and the
     * parent's onCreate, and the setContentView overloads fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Strings and the listener registration must be in place before the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore, and only if the parent's onCreate has not set content already;
        // every setContentView overload passes this to onViewChangedNotifier_ once the layout is set.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.modify_password);
        }
    }

    /**
     * Registration goes to the notifier current at the time, which onCreate has set to
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.V_Dian = resources_.getString(R.string.V_Dian);
    }

    /**
     * Static factories. Passing a Fragment makes startForResult return the result to that fragment
     * rather than to the activity.
     */
    public static ModifyPasswordActivty_$IntentBuilder_ intent(Context context) {
        return new ModifyPasswordActivty_$IntentBuilder_(context);
    }

    public static ModifyPasswordActivty_$IntentBuilder_ intent(Fragment fragment) {
        return new ModifyPasswordActivty_$IntentBuilder_(fragment);
    }

    public static ModifyPasswordActivty_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyPasswordActivty_$IntentBuilder_(supportFragment);
    }

    /**
     * Views not in the layout leave their fields null, and their listeners are skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        // The new and old password fields are assigned before initUI and initView run, so both
        // methods can read them.
        this.modify_pwd_new_password = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.modify_pwd_new_password);
        this.modify_pwd_old_password = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.modify_pwd_old_password);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new ModifyPasswordBackClickListener(this));
        }
        View updatePassword = hasViews.findViewById(com.hs.yjseller.R.id.updatePassword);
        if (updatePassword != null) {
            updatePassword.setOnClickListener(new ModifyPasswordCommitClickListener(this));
        }
        // initUI precedes initView, and both repeat on every setContentView.
        initUI();
        initView();
    }

    /**
     * Content goes in first and the notifier second, so findViewById in onViewChanged finds the
     * new views.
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
        // First back press only (key code 4), and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5;
        // super.onKeyDown runs in every case.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}

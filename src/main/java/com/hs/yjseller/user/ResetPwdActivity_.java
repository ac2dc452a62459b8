/*
 * Wires up ResetPwdActivity at runtime. onCreate loads string resources into the parent's fields
 * and runs the parent's onCreate with this class's notifier installed, then inflates the
 * reset-password layout if no content was set. Each setContentView overload fires the notifier,
 * which calls onViewChanged to look up the title bar views and password field, attach the
 * back-click listeners, and run initUI and initView. The static intent methods hand out the
 * builder used to launch the activity.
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

/**
 * Generated subclass of ResetPwdActivity that injects resources, views and click listeners.
 */
public final class ResetPwdActivity_
    extends ResetPwdActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; each setContentView call notifies it so views are
     * bound once a layout exists.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier as the current one before init_ makes the registration there
        // attach this activity to onViewChangedNotifier_. The previous notifier is restored once
        // the parent's onCreate returns, so the swap lasts only for this creation.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the string fields are already filled when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_reset_pwd);
        }
    }

    /**
     * Registers this activity with whichever notifier is current, which onCreate has set to
     * onViewChangedNotifier_, then copies string resources into parent fields; topLeftString and
     * quxiao both read jinhanj_back.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        this.topTitleString = resources_.getString(R.string.set_new_pwd);
        this.StringWancheng = resources_.getString(R.string.str_finish);
        this.StringDianputongji = resources_.getString(R.string.wx_shop_count);
        this.StringDingdanguanli = resources_.getString(R.string.wx_order_manager);
        this.StringWoyaoshoukuan = resources_.getString(R.string.i_want_gathering);
        this.StringXiugaijiage = resources_.getString(R.string.wx_alter_price);
        this.StringCenter = resources_.getString(R.string.jinhanj_me_center);
        this.shangyibu = resources_.getString(R.string.str_next);
        this.StringMessage = resources_.getString(R.string.message);
        this.StringHome = resources_.getString(R.string.jinhanj_tab_home);
        this.StringKehuguanli = resources_.getString(R.string.wx_customer_manager);
        this.chongshemima = resources_.getString(R.string.reSet);
        this.V_Dian = resources_.getString(R.string.wx_v_dian);
        this.wangjimima = resources_.getString(R.string.forget_pwd);
        this.StringWeike = resources_.getString(R.string.wx_weike);
        this.StringDianpuguanli = resources_.getString(R.string.jinhanj_shop_manager);
        this.topLeftString = resources_.getString(R.string.jinhanj_back);
        this.quxiao = resources_.getString(R.string.jinhanj_back);
        this.StringDiscover = resources_.getString(R.string.jinhanj_tab_find);
        this.denglu = resources_.getString(R.string.Login);
        this.StringTianjiashangpin = resources_.getString(R.string.str_add_product);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after the superclass installs the view, so the lookups in onViewChanged see
        // the new layout; every call binds the views again and reruns initUI and initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platform versions do not route the back key to onBackPressed on their own
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)) {
            // Only the first press, with repeat count 0, calls onBackPressed; the event is still
            // passed on to super either way.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any lookup yields null if the current layout has no view with that id; the two listeners
        // below are attached only when their view was found.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.topview_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        et_password = ((EditText) hasViews.findViewById(R.id.et_password));
        View view_top_left = hasViews.findViewById(R.id.paytype_back);
        if (topLeft!= null) {
            topLeft.setOnClickListener(new ResetPwdBackClickListener(this));
        }
        if (view_top_left!= null) {
            view_top_left.setOnClickListener(new ResetPwdPaytypeBackClickListener(this));
        }
        // Both parent hooks run after every field above is assigned, and run again on each later
        // setContentView.
        initUI();
        initView();
    }

    /**
     * Creates an intent builder for launching this activity from a context.
     *
     */
    public static ResetPwdActivity_$IntentBuilder_ intent(Context context) {
        return new ResetPwdActivity_$IntentBuilder_(context);
    }

    /**
     * Creates an intent builder for launching this activity from a fragment.
     *
     */
    public static ResetPwdActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ResetPwdActivity_$IntentBuilder_(fragment);
    }

    /**
     * Creates an intent builder for launching this activity from a support fragment.
     *
     */
    public static ResetPwdActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ResetPwdActivity_$IntentBuilder_(supportFragment);
    }

}

/*
 * Completes PolicyActivity. onCreate makes this instance's notifier current, fills the inherited
 * string fields, reads the RegisterPolicy extra into bPolicy, runs the parent onCreate, puts back
 * the previous notifier and sets activity_policy. The setContentView overrides notify
 * onViewChanged. That binds the title bar and WebView, attaches the back listener, and runs initUI
 * then init, which uses bPolicy to pick the page. setIntent reads the extra again so bPolicy
 * follows a replacement intent.
 */
package com.hs.yjseller.icenter.aboutus;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class PolicyActivity_ extends PolicyActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Must match the key the builder's bPolicy method writes. Both use RegisterPolicy.
     */
    public static final String B_POLICY_EXTRA = "RegisterPolicy";
    /**
     * Per-instance notifier that init_ registers on and the setContentView overrides fire.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static PolicyActivity_$IntentBuilder_ intent(Context context) {
        return new PolicyActivity_$IntentBuilder_(context);
    }

    public static PolicyActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new PolicyActivity_$IntentBuilder_(fragment);
    }

    public static PolicyActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PolicyActivity_$IntentBuilder_(fragment);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.quxiao = resources_.getString(R.string.topLeftString);
        // Extras are read at the end of init_, before super.onCreate and long before init runs.
        // bPolicy is therefore set by the time the page is chosen.
        injectExtras_();
    }

    /**
     * bPolicy changes only when the intent has extras that contain the key. Otherwise it keeps its
     * current value, which is the int default 0 on a fresh start.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(B_POLICY_EXTRA)) {
                this.bPolicy = extras_.getInt(B_POLICY_EXTRA);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed by itself, so the first
        // non-repeated press is forwarded here. The event is still passed to the parent handler.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        // Only the left view gets a listener. Lookups return null for ids missing from
        // activity_policy, and initUI and init run regardless.
        if (topLeft != null) {
            topLeft.setOnClickListener(new PolicyBackClickListener(this));
        }
        initUI();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the notifier current before this call so it can be put back once init_ has
        // registered this activity on its own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout goes through the override, so binding and init happen after the parent
        // onCreate, with bPolicy already read.
        setContentView(R.layout.activity_policy);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the views exist. Calling setContentView again
        // rebinds them and reloads the page chosen by bPolicy.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps bPolicy in step with the new intent. The page already shown changes only when init
        // runs again, such as after another setContentView.
        injectExtras_();
    }

}

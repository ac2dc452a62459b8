/*
 * Extends WebOauthActivity: it fills its string fields from resources, copies launch extras into
 * fields, inflates activity_web_oauth and binds the views. onCreate installs its own notifier,
 * then runs init_, which registers this activity as a listener and injects extras before
 * super.onCreate. It then restores the previous notifier and calls setContentView. Each
 * setContentView override notifies listeners, which triggers onViewChanged to look up views,
 * attach the close listener and call initUI. setIntent re-reads extras, so a replacement Intent
 * updates the fields.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class WebOauthActivity_ extends WebOauthActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * These keys must match the ones WebOauthActivity_$IntentBuilder_ writes; changing only one
     * side means the value is silently not passed.
     */
    public static final String IS_HIDDEN_SHARE_BTN_EXTRA = "isHiddenShareBtn";
    public static final String TITLE_EXTRA = "title";
    public static final String TYPE_EXTRA = "type";
    public static final String URL_EXTRA = "url";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The static registration attaches this listener to whichever notifier is current. That is
     * onViewChangedNotifier_ only because onCreate swaps it in before calling this method.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.topLeftString = resources_.getString(R.string.topLeftString_2);
        this.StringHome = resources_.getString(R.string.StringHome_2);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin_2);
        this.StringMessage = resources_.getString(R.string.StringMessage_2);
        this.shangyibu = resources_.getString(R.string.shangyibu_2);
        this.topTitleString = resources_.getString(R.string.shop_setting_holder_text_4);
        this.chongshemima = resources_.getString(R.string.chongshemima_2);
        this.denglu = resources_.getString(R.string.denglu_2);
        this.StringWoyaoshoukuan = resources_.getString(R.string.center_setting_bind_tel_step1_activity_error);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage_2);
        this.StringDiscover = resources_.getString(R.string.StringDiscover_2);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli_2);
        this.StringCenter = resources_.getString(R.string.StringCenter_2);
        this.StringWeike = resources_.getString(R.string.shangyibu);
        this.quxiao = resources_.getString(R.string.topLeftString_2);
        this.wangjimima = resources_.getString(R.string.wangjimima_2);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli_2);
        this.V_Dian = resources_.getString(R.string.V_Dian_2);
        this.StringWancheng = resources_.getString(R.string.StringWancheng_2);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli_2);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji_2);
        injectExtras_();
    }

    /**
     * Each key is checked with containsKey, so an absent extra leaves the field's existing value
     * instead of overwriting it with false, null or 0. A null bundle, as when the activity is
     * launched without extras, changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isHiddenShareBtn")) {
                this.isHiddenShareBtn = extras_.getBoolean("isHiddenShareBtn");
            }
            if (extras_.containsKey("url")) {
                this.url = extras_.getString("url");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
            if (extras_.containsKey("type")) {
                this.type = extras_.getInt("type");
            }
        }
    }

    public static WebOauthActivity_$IntentBuilder_ intent(Context context) {
        return new WebOauthActivity_$IntentBuilder_(context);
    }

    public static WebOauthActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WebOauthActivity_$IntentBuilder_(fragment);
    }

    public static WebOauthActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WebOauthActivity_$IntentBuilder_(supportFragment);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Fields and extras are assigned before super.onCreate, so the parent's onCreate already
        // sees them. The listener stays on onViewChangedNotifier_ after the restore, and
        // setContentView notifies that notifier directly.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_web_oauth);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 is a first, non-repeated back press routed by hand to
        // onBackPressed. From level 5 on, the platform calls onBackPressed itself.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * findViewById returns null for ids absent from the layout; only closeBtn is null-checked
     * here. initUI runs last, so it can rely on every view field having been assigned.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topTitle = ((TextView) hasViews.findViewById(R.id.tv_header_title));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.tv_header_left));
        this.topRight = ((TextView) hasViews.findViewById(R.id.tv_header_right));
        this.topReLay = ((RelativeLayout) hasViews.findViewById(R.id.header_relay));
        this.webView = ((WebView) hasViews.findViewById(R.id.webview));
        this.titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.titleProgressBar));
        this.closeBtn = ((Button) hasViews.findViewById(R.id.closeButton));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        this.rightBtn = ((Button) hasViews.findViewById(R.id.rightButton));
        if (this.closeBtn != null) {
            this.closeBtn.setOnClickListener(new CloseClickListener(this));
        }

        this.initUI();
    }

    /**
     * All three overloads notify after inflating, so the views are rebound whichever variant is
     * called.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Re-injecting keeps the fields in step with the new Intent's extras; keys missing from it
     * keep their old values.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.injectExtras_();
    }
}

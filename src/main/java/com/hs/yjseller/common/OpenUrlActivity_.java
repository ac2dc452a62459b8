package com.hs.yjseller.common;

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

/**
 * Subclass that fills strings, extras, views and the back listener, and then calls AfterViews for
 * OpenUrlActivity.
 */
public final class OpenUrlActivity_
        extends OpenUrlActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * These keys must match EXTRA_TITLE_KEY and EXTRA_URL_KEY in OpenUrlActivity and the builder's
     * title() and url().
     */
    public static final String TITLE_EXTRA = "title";
    public static final String URL_EXTRA = "url";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init_(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        this.StringDiscover = resources.getString(2131493236);
        this.denglu = resources.getString(2131493172);
        this.StringXiugaijiage = resources.getString(2131493625);
        this.quxiao = resources.getString(2131493452);
        this.wangjimima = resources.getString(2131493577);
        this.V_Dian = resources.getString(2131493568);
        this.StringMessage = resources.getString(2131493615);
        this.shangyibu = resources.getString(2131493495);
        this.StringWoyaoshoukuan = resources.getString(2131493598);
        this.StringTianjiashangpin = resources.getString(2131493549);
        this.StringWeike = resources.getString(2131493581);
        this.StringDingdanguanli = resources.getString(2131493197);
        this.chongshemima = resources.getString(2131493131);
        this.StringDianputongji = resources.getString(2131493191);
        this.StringKehuguanli = resources.getString(2131493327);
        this.StringWancheng = resources.getString(2131493575);
        this.StringDianpuguanli = resources.getString(2131493182);
        this.StringHome = resources.getString(2131493521);
        this.StringCenter = resources.getString(2131493592);
        this.topLeftString = resources.getString(2131493452);
        this.topTitleString = resources.getString(2131493688);
        // Extras are injected before super.onCreate and before the views are bound, so AfterViews
        // already sees title and url.
        injectExtras_();
    }

    /**
     * Only keys that are present overwrite a field. A null bundle or an absent key keeps the
     * earlier value, so a new intent without "url" keeps the old url.
     */
    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title"))
                this.title = extras.getString("title");
            if (extras.containsKey("url"))
                this.url = extras.getString("url");
        }
    }

    public static OpenUrlActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new OpenUrlActivity_$IntentBuilder_(fragment);
    }

    public static OpenUrlActivity_$IntentBuilder_ intent(Context context) {
        return new OpenUrlActivity_$IntentBuilder_(context);
    }

    public static OpenUrlActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new OpenUrlActivity_$IntentBuilder_(fragment);
    }

    /**
     * init_ runs before the base onCreate, and the previous notifier is restored afterwards.
     * setContentView comes last and triggers onViewChanged and AfterViews.
     */
    public void onCreate(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130903337);
    }

    /**
     * Key code 4 is the back key. On its first press this calls onBackPressed when the check
     * passes, and the event still goes on to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * topRight is bound here but gets no click listener in this screen.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topRight = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight));
        this.topTitle = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
        this.topLeft = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
        this.webView = ((WebView) hasViews.findViewById(com.hs.yjseller.R.id.webView));
        if (this.topLeft != null)
            this.topLeft.setOnClickListener(new OpenUrlBackClickListener(this));
        initUI();
        AfterViews();
    }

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
     * Re-reads the extras into title and url. AfterViews is not called again here, so a page that
     * is already loaded stays as it is.
     */
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }
}

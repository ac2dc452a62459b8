/*
 * Concrete subclass of OpenUrlActivity and the class its intent builder starts. In onCreate it
 * fills inherited string fields and copies the title and url extras into the parent's fields. It
 * then runs the parent onCreate with its own notifier installed and sets the layout, which
 * triggers onViewChanged to bind the header and WebView, wire the back button, and call initUI
 * followed by AfterViews. setIntent re-reads the extras into title and url but does not reload the
 * page already shown.
 */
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
import com.hs.yjseller.R;

public final class OpenUrlActivity_
        extends OpenUrlActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * These key constants match the literals used in injectExtras_ and by the builder's title and
     * url setters.
     */
    public static final String TITLE_EXTRA = "title";
    public static final String URL_EXTRA = "url";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Extras are injected here, before super.onCreate and before any view binding, so AfterViews
     * already sees title and url.
     */
    private void init_(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        this.StringDiscover = resources.getString(R.string.StringDiscover);
        this.denglu = resources.getString(R.string.denglu);
        this.StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        this.quxiao = resources.getString(R.string.topLeftString);
        this.wangjimima = resources.getString(R.string.wangjimima);
        this.V_Dian = resources.getString(R.string.V_Dian);
        this.StringMessage = resources.getString(R.string.StringMessage);
        this.shangyibu = resources.getString(R.string.shangyibu);
        this.StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        this.StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        this.StringWeike = resources.getString(R.string.StringWeike);
        this.StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        this.chongshemima = resources.getString(R.string.chongshemima);
        this.StringDianputongji = resources.getString(R.string.StringDianputongji);
        this.StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        this.StringWancheng = resources.getString(R.string.StringWancheng);
        this.StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        this.StringHome = resources.getString(R.string.StringHome);
        this.StringCenter = resources.getString(R.string.StringCenter);
        this.topLeftString = resources.getString(R.string.topLeftString);
        this.topTitleString = resources.getString(R.string.topTitleString);
        injectExtras_();
    }

    /**
     * A key missing from the bundle leaves its field untouched, so a later call with fewer extras
     * keeps earlier values. A key that is present but holds null sets the field to null.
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

    public void onCreate(Bundle bundle) {
        // Installs this instance's notifier so that registrations in init_ and the parent onCreate
        // attach to it, then restores the previous one.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout must contain the webView id, because AfterViews and common_toplayout_left
        // call methods on webView without a null check.
        setContentView(R.layout.activity_report_chart);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back key press calls onBackPressed; super still receives the
        // event in every case.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only topLeft receives a click listener here; topRight is bound but has no handler attached.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topRight = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight));
        this.topTitle = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
        this.topLeft = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
        this.webView = ((WebView) hasViews.findViewById(com.hs.yjseller.R.id.webView));
        if (this.topLeft != null)
            this.topLeft.setOnClickListener(new OpenUrlBackClickListener(this));
        // initUI is called before AfterViews, so AfterViews' header and WebView changes are
        // applied after it.
        initUI();
        AfterViews();
    }

    public void setContentView(int layoutResID) {
        // Notifying after super.setContentView means the lookups in onViewChanged see the new
        // layout.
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
     * Re-injection updates title and url, but AfterViews is not called again, so the WebView keeps
     * its current page and the header keeps its current title.
     */
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }
}

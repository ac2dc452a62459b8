/*
 * Completes ClauseActivity. onCreate makes this instance's notifier current, fills the inherited
 * string fields from resources, runs the parent onCreate, puts back the previous notifier and sets
 * the activity_clause layout. Each setContentView then notifies onViewChanged. That binds the
 * three title-bar TextViews and the WebView, attaches the back listener to the left view, and runs
 * initUI followed by init, which loads the clause page.
 */
package com.hs.yjseller.icenter.aboutus;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class ClauseActivity_ extends ClauseActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Per-instance notifier. init_ registers this activity on it, and the setContentView overrides
     * fire it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static ClauseActivity_$IntentBuilder_ intent(Context context) {
        return new ClauseActivity_$IntentBuilder_(context);
    }

    public static ClauseActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ClauseActivity_$IntentBuilder_(fragment);
    }

    public static ClauseActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ClauseActivity_$IntentBuilder_(fragment);
    }

    /**
     * Runs before the parent onCreate, while this instance's notifier is current. The registration
     * lands there and the strings are ready before parent code executes.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.denglu = resources_.getString(R.string.denglu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed by the platform, so the
        // first non-repeated press calls it directly. The event still goes to super.onKeyDown.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // topRight is bound but gets no listener on this screen. Any of these lookups yields null
        // if the id is missing from the layout.
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        if (topLeft != null) {
            topLeft.setOnClickListener(new ClauseBackClickListener(this));
        }
        initUI();
        // init calls topTitle and webView without null checks, so activity_clause must contain
        // top_title and webView. initUI runs first.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is the one current before this call. It is put back after init_
        // has registered this activity on the instance's own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting back the old notifier keeps the static current notifier unchanged for others.
        // Notifications still reach this activity through its field.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, so views are bound and init runs
        // once onCreate reaches this point.
        setContentView(R.layout.activity_clause);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after the parent call ensures the views exist for lookup. Each further
        // setContentView call repeats binding, initUI and init.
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

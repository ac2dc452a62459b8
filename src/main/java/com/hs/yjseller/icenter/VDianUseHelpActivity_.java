/*
 * Completes VDianUseHelpActivity with the same setup sequence. onCreate makes this instance's
 * notifier current, fills twenty-one inherited string fields from resources, calls the parent
 * onCreate, puts back the old notifier and sets activity_vdian_use_help. The setContentView
 * overrides fire the notifier into onViewChanged. That binds the title bar and WebView, attaches a
 * back listener to the left view and a refresh listener to the right view, and calls initUI then
 * afterView.
 */
package com.hs.yjseller.icenter;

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

public final class VDianUseHelpActivity_ extends VDianUseHelpActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * This notifier collects the listener that init_ registers. Firing it from setContentView is
     * how view binding and the afterView step get triggered.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static VDianUseHelpActivity_$IntentBuilder_ intent(Context context) {
        return new VDianUseHelpActivity_$IntentBuilder_(context);
    }

    public static VDianUseHelpActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new VDianUseHelpActivity_$IntentBuilder_(fragment);
    }

    public static VDianUseHelpActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new VDianUseHelpActivity_$IntentBuilder_(fragment);
    }

    /**
     * Called while onViewChangedNotifier_ is current and before super.onCreate. Registration
     * therefore targets this instance, and the strings are set before any parent code runs.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.topLeftString = resources_.getString(R.string.topLeftString);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 the back key does not reach onBackPressed by itself, so the first
        // press without repeats is forwarded. The event is then passed on to the parent handler as
        // usual.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views missing from the layout come back null. Listeners are attached only to non-null
        // views, but initUI and afterView always run.
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        if (topLeft != null) {
            topLeft.setOnClickListener(new VDianUseHelpBackClickListener(this));
        }
        if (topRight != null) {
            // The right-hand title view acts as a refresh control here, through a listener given
            // this activity.
            topRight.setOnClickListener(new VDianUseHelpRefreshClickListener(this));
        }
        initUI();
        afterView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be put back. Meanwhile init_ registers
        // this activity with the instance's own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is back in place before the layout is set. Notifications still
        // reach this activity through onViewChangedNotifier_, not through the static current one.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout through the override triggers the first onViewChanged, after the
        // parent onCreate completes.
        setContentView(R.layout.activity_vdian_use_help);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call lets findViewById see the views just set. Calling
        // setContentView again repeats binding, initUI and afterView.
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

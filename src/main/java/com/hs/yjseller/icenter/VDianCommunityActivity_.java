/*
 * Completes VDianCommunityActivity. onCreate installs this instance's view notifier, copies
 * twenty-one string resources into inherited fields, runs the parent onCreate, puts back the
 * previous notifier and sets the activity_vdian_use_help layout. Each setContentView variant then
 * fires the notifier. That calls onViewChanged, which binds the title-bar TextViews and the
 * WebView, attaches the back and share click listeners, and calls initUI and then afterView. The
 * static intent methods return the builder used to start this screen, optionally for a result.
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

public final class VDianCommunityActivity_ extends VDianCommunityActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Owned by this instance. It holds the listener registered in init_, and its notifyViewChanged
     * call in each setContentView is what reaches onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static VDianCommunityActivity_$IntentBuilder_ intent(Context context) {
        return new VDianCommunityActivity_$IntentBuilder_(context);
    }

    public static VDianCommunityActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new VDianCommunityActivity_$IntentBuilder_(fragment);
    }

    public static VDianCommunityActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new VDianCommunityActivity_$IntentBuilder_(fragment);
    }

    /**
     * Runs before super.onCreate, so the parent's onCreate already sees these string fields
     * filled. registerOnViewChangedListener adds this activity to whichever notifier is current,
     * and onCreate has just made that onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so only the
        // first, non-repeated back press calls it here. The key event is still passed to
        // super.onKeyDown in every case.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null when the layout has no such id. Only listener attachment
        // checks for null; initUI and afterView run either way.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        if (topRight != null) {
            // The listener receives this activity. topRight gets the share handler and topLeft
            // gets the back handler.
            topRight.setOnClickListener(new VDianCommunityShareClickListener(this));
        }
        if (topLeft != null) {
            topLeft.setOnClickListener(new VDianCommunityBackClickListener(this));
        }
        // initUI comes first, so afterView sees the bound views and anything initUI prepared.
        initUI();
        afterView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is kept so it can be
        // put back once init_ has registered this activity with its own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting back the previous notifier leaves the static current notifier as it was for
        // other components. This activity keeps its own notifier in the field.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView below, so the first onViewChanged runs only
        // after the parent onCreate has finished.
        setContentView(R.layout.activity_vdian_use_help);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after super.setContentView, so the new views exist when onViewChanged
        // looks them up. Any later setContentView call rebinds the views and runs initUI and
        // afterView again.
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

/*
 * Extends BuyerOrderListActivity to bind its title views and slide menu and to read the
 * defaultTabIndex extra. onCreate registers this activity on its own notifier, injects the extra
 * and runs the parent's onCreate. It sets the layout only if nothing is attached yet. Setting
 * content fires onViewChanged, which binds the fields, attaches the back listener and calls
 * initUI. setIntent re-reads the extra for a replaced intent.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

public final class BuyerOrderListActivity_ extends BuyerOrderListActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * injectExtras_ uses the literal string rather than this constant, so this constant, that
     * literal and the builder's key must change together.
     */
    public static final String DEFAULT_TAB_INDEX_EXTRA = "defaultTabIndex";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets init_ and super.onCreate, so any setContentView call made by
        // the parent notifies this activity. The previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if the parent's onCreate has not set it already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Skipped when the parent's onCreate already attached content. In that case
            // onViewChanged has already run through the setContentView overrides.
            setContentView(R.layout.buyer_order_list_layout);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent attaches the content, so findViewById in
        // onViewChanged can see the new views.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BuyerOrderListActivity_$IntentBuilder_ intent(Context context) {
        return new BuyerOrderListActivity_$IntentBuilder_(context);
    }

    public static BuyerOrderListActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new BuyerOrderListActivity_$IntentBuilder_(supportFragment);
    }

    public static BuyerOrderListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BuyerOrderListActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is not routed to onBackPressed()
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The parent still receives the key event after onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Assigned without null checks. orderSlideGuideMenu is cast to SlideGuideMenu, so the
        // layout must use that type for this id.
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.orderSlideGuideMenu = (SlideGuideMenu) hasViews.findViewById(R.id.orderSlideGuideMenu);
        View view_topBack = hasViews.findViewById(R.id.topBack);
        // The back view is not kept as a field. It gets its listener only if the layout contains
        // it.
        if (view_topBack != null) {
            view_topBack.setOnClickListener(new al(this));
        }
        // initUI runs once the fields above are assigned, so it can use orderSlideGuideMenu
        // together with defaultTabIndex from the extras.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A missing key leaves defaultTabIndex at its earlier value. Whether the index fits
            // the menu's tabs is not checked here.
            if (extras_.containsKey("defaultTabIndex")) {
                this.defaultTabIndex = extras_.getInt("defaultTabIndex");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent lets a new intent change defaultTabIndex. The views are not
        // rebound here.
        injectExtras_();
    }
}

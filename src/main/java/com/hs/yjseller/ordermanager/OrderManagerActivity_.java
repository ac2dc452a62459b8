/*
 * Extends OrderManagerActivity: it reads activeType from the intent and inflates
 * activity_order_manager when the parent set no content. It binds the title views and the
 * SlideGuideMenu into parent fields and routes clicks on order_switch_layout to searchClick.
 * onViewChangedNotifier_ is made current during onCreate so that init_ registers this activity
 * with it. Every setContentView overload fires it, which runs onViewChanged and then initUI.
 */
package com.hs.yjseller.ordermanager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

public final class OrderManagerActivity_ extends OrderManagerActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String ACTIVE_TYPE_EXTRA = "activeType";
    /**
     * Fired by each setContentView overload. It holds the listeners registered while onCreate had
     * it swapped in.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so activeType is already injected when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so this activity's notifier stays
        // limited to registrations made during its own creation.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_order_manager);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call rebinds the view fields and reruns initUI, so setting content more than once
        // triggers initUI more than once.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderManagerActivity_$IntentBuilder_ intent(Context context) {
        return new OrderManagerActivity_$IntentBuilder_(context);
    }

    public static OrderManagerActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderManagerActivity_$IntentBuilder_(fragment);
    }

    public static OrderManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderManagerActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * onBackPressed runs only on the first back key-down while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. Super
     * still receives every event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are assigned without null checks, so an id absent from the layout leaves its
        // field null.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        orderSlideGuideMenu = ((SlideGuideMenu) hasViews.findViewById(R.id.ordersGuideMenuSlider));
        {
            // The click handler is attached only if order_switch_layout exists in the current
            // layout.
            View view = hasViews.findViewById(R.id.order_switch_layout);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OrderManagerActivity_.this.searchClick();
                    }
                });
            }
        }
        initUI();
    }

    /**
     * activeType changes only when the bundle exists and holds the key. Otherwise it keeps its
     * prior value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ACTIVE_TYPE_EXTRA)) {
                activeType = extras_.getInt(ACTIVE_TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-injects activeType, so the field follows the latest intent that
        // carries the key.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

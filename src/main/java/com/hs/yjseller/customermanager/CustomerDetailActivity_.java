/*
 * Binds the views of CustomerDetailActivity, fills its user_id from the launching Intent, and
 * launches it. onCreate reads the extras in init_ before super.onCreate. It then sets
 * activity_customer_detail only when the content frame is still empty. That setContentView call
 * fires onViewChanged, which looks up the title bar, list, menu and order views and calls initUI.
 * A new Intent passed to setIntent is read for user_id again.
 */
package com.hs.yjseller.customermanager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerDetailActivity_
    extends CustomerDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the key used by the intent builder's user_id method.
     */
    public final static String USER_ID_EXTRA = "user_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener sits on this instance's notifier and
        // user_id is set before any code in the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate so that onViewChanged, and with it initUI, runs with user_id
        // already injected, and only if super.onCreate has not set content already, so the views
        // it set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_customer_detail);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView form binds the views again and calls initUI again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CustomerDetailActivity_$IntentBuilder_ intent(Context context) {
        return new CustomerDetailActivity_$IntentBuilder_(context);
    }

    public static CustomerDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CustomerDetailActivity_$IntentBuilder_(fragment);
    }

    public static CustomerDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CustomerDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Before SDK 5, the back key is mapped to onBackPressed by hand, once per press. The
            // event then still goes to the superclass.
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.listView));
        // This view is kept as a plain View, with no cast.
        menuLinLay = hasViews.findViewById(R.id.linLay);
        topReLay = ((RelativeLayout) hasViews.findViewById(R.id.orderLay));
        tipsTxtView = ((TextView) hasViews.findViewById(R.id.notificationTipsTxt));
        orderTxtView = ((TextView) hasViews.findViewById(R.id.orderNumTxt));
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no entry under the key, user_id keeps its current value. A present
        // key with a null value sets it to null.
        if (extras_!= null) {
            if (extras_.containsKey(USER_ID_EXTRA)) {
                user_id = extras_.getString(USER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again after the swap lets a new Intent replace user_id. An Intent
        // lacking the key leaves the old id in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

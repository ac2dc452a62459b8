/*
 * Wires OrderMessageActivity2 to its layout. onCreate sets the content view, every setContentView
 * overload notifies listeners, and onViewChanged binds the views and then calls initUI and init.
 * The static intent methods return a builder for starting this screen from a context or from
 * either kind of fragment. The order matters because init uses listView, topTitle and topLeft,
 * which hold views only after onViewChanged has run.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class OrderMessageActivity2_ extends OrderMessageActivity2 implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed while init_ registers the activity, so the
        // registration lands on onViewChangedNotifier_; the previous notifier is put back after
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier contentViewNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(contentViewNotifier);
        // Setting the layout triggers notifyViewChanged and so onViewChanged, which completes the
        // setup.
        setContentView(R.layout.layout_cash_message_activity2);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static OrderMessageActivity2_$IntentBuilder_ intent(Context context) {
        return new OrderMessageActivity2_$IntentBuilder_(context);
    }

    public static OrderMessageActivity2_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderMessageActivity2_$IntentBuilder_(fragment);
    }

    public static OrderMessageActivity2_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderMessageActivity2_$IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the new view is in place, so findViewById in onViewChanged
        // sees the new layout.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 with no repeat goes to onBackPressed only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5.
        // The default key handling still runs afterwards in every case.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Ids missing from the layout leave these fields null; the click listener is only attached
        // when topLeft exists, but init uses topTitle and listView without checks.
        this.topLeft = (TextView) hasViews.findViewById(R.id.top_name);
        this.topTitle = (TextView) hasViews.findViewById(R.id.top_title);
        this.topRight = (TextView) hasViews.findViewById(R.id.top_setting);
        this.listView = (PullToRefreshListView) hasViews.findViewById(R.id.order_message_listView1);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new OrderMessageActivity2TopLeftClickListener(this));
        }
        // initUI and init both run only after every field above has been assigned.
        initUI();
        init();
    }
}

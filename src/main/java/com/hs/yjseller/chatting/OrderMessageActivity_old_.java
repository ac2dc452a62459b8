/*
 * Wires OrderMessageActivity_old to the layout_order_message_activity_old layout. onCreate
 * installs a view-changed notifier, sets the content view, and thereby triggers onViewChanged,
 * which binds the title views, both buttons, the list and the title text before calling initUI and
 * init. Every setContentView overload repeats the notification, and the static intent methods
 * return a builder for starting this screen from a context or from either kind of fragment.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class OrderMessageActivity_old_ extends OrderMessageActivity_old implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity registers with onViewChangedNotifier_ while it is current; the notifier
        // that was current before is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier contentViewNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(contentViewNotifier);
        // Setting the layout leads to onViewChanged, so the buttons and list are bound before init
        // reads them.
        setContentView(R.layout.layout_order_message_activity_old);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static OrderMessageActivity_old_$IntentBuilder_ intent(Context context) {
        return new OrderMessageActivity_old_$IntentBuilder_(context);
    }

    public static OrderMessageActivity_old_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderMessageActivity_old_$IntentBuilder_(fragment);
    }

    public static OrderMessageActivity_old_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderMessageActivity_old_$IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the content is attached, so each lookup in onViewChanged
        // finds views in the new layout.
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
        // Default handling follows in either case.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topRight = (TextView) hasViews.findViewById(R.id.top_setting);
        this.topTitle = (TextView) hasViews.findViewById(R.id.top_title);
        this.topLeft = (TextView) hasViews.findViewById(R.id.top_name);
        // init dereferences rightBtn, backBtn and listView without null checks, so the layout must
        // contain editBtn, ccfileBackBtn and listView_11.
        this.rightBtn = (Button) hasViews.findViewById(R.id.editBtn);
        this.listView = (ListView) hasViews.findViewById(R.id.listView_11);
        this.titleTxtView = (TextView) hasViews.findViewById(R.id.ccfileTitle);
        this.backBtn = (Button) hasViews.findViewById(R.id.ccfileBackBtn);
        if (this.topLeft != null) {
            // Only the top-left view gets a click listener here, and only when the layout has
            // top_name.
            this.topLeft.setOnClickListener(new OrderMessageActivityOldTopLeftClickListener(this));
        }
        // initUI and init run after all seven fields have been assigned.
        initUI();
        init();
    }
}

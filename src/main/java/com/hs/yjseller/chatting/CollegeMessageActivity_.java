/*
 * Second concrete screen built on CollegeMessageActivity2, using the same
 * layout_cash_message_activity2 layout. onCreate registers this activity with its own notifier and
 * then sets the layout; setContentView notifies, and onViewChanged binds topTitle, topRight,
 * topLeft and listView, wires the back click, then calls initUI and init. The static intent
 * methods hand out CollegeMessageActivity_$IntentBuilder_ instances.
 */
package com.hs.yjseller.chatting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class CollegeMessageActivity_
        extends CollegeMessageActivity2
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; any setContentView overload tells them the
     * views changed.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs between the two org.androidannotations.api.view.OnViewChangedNotifier.a calls, and the earlier value is
        // restored before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while onViewChangedNotifier_ is current, so this activity registers on its own
        // notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; this fires onViewChanged and
        // so the parent's init.
        setContentView(R.layout.layout_cash_message_activity2);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies afterwards, so setting a layout again rebinds the
        // views and reruns init.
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

    public static CollegeMessageActivity_$IntentBuilder_ intent(Context context) {
        return new CollegeMessageActivity_$IntentBuilder_(context);
    }

    public static CollegeMessageActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CollegeMessageActivity_$IntentBuilder_(fragment);
    }

    public static CollegeMessageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CollegeMessageActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, key code 4 (KEYCODE_BACK) triggers onBackPressed only when the repeat
        // count is 0; the key is still passed to super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case 4:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The parent's init dereferences listView and topTitle directly, so lv_columns and
        // top_name must be in the layout; only topLeft is checked here.
        topTitle = ((TextView) hasViews.findViewById(R.id.top_name));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_columns));
        if (topLeft != null) {
            topLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    common_toplayout_left();
                }
            });
        }
        // Base UI setup comes first, then the parent's message setup.
        initUI();
        init();
    }

}

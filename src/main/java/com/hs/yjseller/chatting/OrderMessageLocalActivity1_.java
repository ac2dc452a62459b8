/*
 * Wires OrderMessageLocalActivity1 to its layout. onCreate makes a fresh view-change notifier
 * current, registers this activity with it, runs the base onCreate, restores the earlier notifier
 * and then sets the content view. Setting the content view fires onViewChanged, which binds the
 * title bar and list views into the inherited fields and hooks the left title view's click. Only
 * after that does it call initUI and init, so both run with the views in place. The static intent
 * methods return a builder for starting this activity.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class OrderMessageLocalActivity1_
        extends OrderMessageLocalActivity1
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in first so that the registration in init_ lands on this
        // instance's notifier. Restoring the previous one afterwards leaves any other notifier as
        // it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, so the base class finishes its own setup before the
        // views are bound and init runs.
        setContentView(R.layout.layout_cash_message_activity2);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView form notifies only after the view is set. Calling any of them again
        // rebinds the fields and runs initUI and init once more.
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

    public static OrderMessageLocalActivity1_$IntentBuilder_ intent(Context context) {
        return new OrderMessageLocalActivity1_$IntentBuilder_(context);
    }

    public static OrderMessageLocalActivity1_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderMessageLocalActivity1_$IntentBuilder_(fragment);
    }

    public static OrderMessageLocalActivity1_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderMessageLocalActivity1_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not route the back key to onBackPressed() on their own
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // A repeat count of 0 reacts only to the first press, not to the repeats sent
                    // while the key is held. The event still goes on to super.onKeyDown.
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listview));
        // findViewById returns null when the layout lacks the id, so the click listener is
        // attached only when the left title view exists.
        if (topLeft!= null) {
            topLeft.setOnClickListener(new OrderMessageLocalActivity1TopLeftClickListener(this));
        }
        initUI();
        init();
    }
}

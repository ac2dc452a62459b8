/*
 * Concrete screen for CollegeMessageActivity_old, using the layout_college_message_activity_old
 * layout. onCreate registers this activity on its own notifier and then sets the layout; the
 * notify call reaches onViewChanged, which binds seven views, wires the back click, and runs
 * initUI and then init. The static intent methods return
 * CollegeMessageActivity_old_$IntentBuilder_ instances.
 */
package com.hs.yjseller.chatting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;

@Deprecated
public final class CollegeMessageActivity_old_
        extends CollegeMessageActivity_old
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Receives the listener registered in onCreate and notifies it after each setContentView
     * overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs between the two org.androidannotations.api.view.OnViewChangedNotifier.a calls, and the earlier value is
        // restored before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Called while onViewChangedNotifier_ is the current notifier, so this activity is
        // registered on its own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so init finds the buttons and list
        // already bound.
        setContentView(R.layout.layout_college_message_activity_old);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after setting the view, so a later call rebinds the views and
        // runs init again.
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

    public static CollegeMessageActivity_old_$IntentBuilder_ intent(Context context) {
        return new CollegeMessageActivity_old_$IntentBuilder_(context);
    }

    public static CollegeMessageActivity_old_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CollegeMessageActivity_old_$IntentBuilder_(fragment);
    }

    public static CollegeMessageActivity_old_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CollegeMessageActivity_old_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, key code 4 (KEYCODE_BACK) calls onBackPressed on the first press
        // only; super.onKeyDown still receives the event.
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
        // init uses backBtn, rightBtn and listView without null checks, so the layout must contain
        // back, save and listView; only topLeft is checked.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_name));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.changeurshop));
        rightBtn = ((Button) hasViews.findViewById(R.id.save));
        backBtn = ((Button) hasViews.findViewById(R.id.back));
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        if (topLeft != null) {
            topLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    common_toplayout_left();
                }
            });
        }
        // initUI runs before init, so the base setup is done before the title buttons are sized.
        initUI();
        init();
    }

}

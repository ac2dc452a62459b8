/*
 * Generated subclass that binds MyBaskActivity's views and then runs its initUI. onCreate installs
 * this instance's notifier, registers the activity as its listener, runs the parent onCreate and
 * restores the previous notifier before inflating activity_my_bask. Every setContentView variant
 * notifies that notifier, which calls onViewChanged to look up the views by id and then call
 * initUI, so each layout set triggers one initUI.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBaskActivity_ extends MyBaskActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so swapping in this
        // instance's notifier first makes the registration land on it. Restoring afterwards leaves
        // the previous notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override still notifies
        // onViewChangedNotifier_ directly, and that is what runs onViewChanged.
        setContentView(R.layout.activity_my_bask);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MyBaskActivity_$IntentBuilder_ intent(Context context) {
        return new MyBaskActivity_$IntentBuilder_(context);
    }

    public static MyBaskActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new MyBaskActivity_$IntentBuilder_(fragment);
    }

    public static MyBaskActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyBaskActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, the back key on its first press is routed to onBackPressed by hand.
        // super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topTitle = (TextView) hasViews.findViewById(R.id.common_top_title);
        this.topLeft = (TextView) hasViews.findViewById(R.id.common_top_left);
        this.topRight = (TextView) hasViews.findViewById(R.id.common_top_right);
        this.moreView = (MoreDropDownView) hasViews.findViewById(R.id.moreView);
        this.emptyView = hasViews.findViewById(R.id.emptyView);
        this.recyclerView = (ExRecyclerView) hasViews.findViewById(R.id.recyclerView);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new MyBaskBackClickListener(this));
        }
        // initUI runs last, so every field assigned above is set before it uses them.
        initUI();
    }
}

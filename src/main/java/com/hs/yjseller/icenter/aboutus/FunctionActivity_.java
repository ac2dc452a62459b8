/*
 * Extends FunctionActivity to inflate the function layout, bind the three title bar text views,
 * and attach a back listener built with this activity. Setting the content view fires
 * onViewChanged. Unlike the about-us and feedback screens, this one calls only initUI afterwards
 * and never afterViews.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class FunctionActivity_ extends FunctionActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap sends registrations made during the parent's onCreate to this
        // instance. The previous notifier is restored before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below and so triggers onViewChanged.
        setContentView(R.layout.activity_function);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the parent attaches the content, so onViewChanged can find the
     * views.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FunctionActivity_$IntentBuilder_ intent(Context context) {
        return new FunctionActivity_$IntentBuilder_(context);
    }

    public static FunctionActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FunctionActivity_$IntentBuilder_(fragment);
    }

    public static FunctionActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FunctionActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Before API level 5 the platform does not send the back key to onBackPressed, so the first,
     * non-repeated press is routed there by hand before the parent sees the key.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title bar fields are bound without null checks. Only the listener attachment is guarded,
     * so a missing topLeft just leaves that field null.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        if (topLeft != null) {
            topLeft.setOnClickListener(new FunctionBackClickListener(this));
        }
        initUI();
    }

}

/*
 * A concrete subclass of BaseActivity that binds the shared title bar views. During onCreate it
 * registers itself with its own OnViewChangedNotifier. Every setContentView overload then fires
 * that notifier, which calls onViewChanged to look up topTitle, topLeft and topRight and to run
 * initUI. It also offers static intent(...) factories and maps the back key to onBackPressed on
 * very old platform versions.
 */
package com.hs.yjseller.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseActivity_ extends BaseActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ lands on it, then
        // restores the previous notifier once super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call re-binds the views and re-runs initUI, so calling it twice runs
        // initUI twice.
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

    public static BaseActivity_$IntentBuilder_ intent(Context context) {
        return new BaseActivity_$IntentBuilder_(context);
    }

    public static BaseActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new BaseActivity_$IntentBuilder_(fragment);
    }

    public static BaseActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BaseActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 is the first back-key press, with a repeat count of 0, turned
        // into onBackPressed; super.onKeyDown still runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout come back as null and stay null in these fields.
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        initUI();
    }
}

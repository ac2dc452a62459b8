/*
 * Binds the top bar of CustomerSearchActivity and launches it. onCreate registers this instance on
 * its own notifier around super.onCreate, then sets activity_customer_search. Each setContentView
 * form fires onViewChanged, which finds the left, right and title views and calls initUI.
 * CustomerSearchActivity declares no members, so these fields and initUI all come from
 * BaseActivity.
 */
package com.hs.yjseller.customermanager;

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

@Deprecated
public final class CustomerSearchActivity_
    extends CustomerSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for the span of init_ and super.onCreate. This keeps the
        // registration off whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_customer_search);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A second setContentView call binds the views again and repeats initUI.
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

    public static CustomerSearchActivity_$IntentBuilder_ intent(Context context) {
        return new CustomerSearchActivity_$IntentBuilder_(context);
    }

    public static CustomerSearchActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CustomerSearchActivity_$IntentBuilder_(fragment);
    }

    public static CustomerSearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CustomerSearchActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK 5, the back key is mapped to onBackPressed by hand, once per press. The event
        // is then still passed to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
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
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        // Runs after the three views are assigned. Any missing id leaves its field null.
        initUI();
    }

}

/*
 * Concrete subclass of the deprecated BaseFragmentActivity, wired the same way as BaseActivity_.
 * onCreate registers it on a private OnViewChangedNotifier. Each setContentView variant triggers
 * onViewChanged, which looks up topTitle, topLeft and topRight from the new layout and then calls
 * initUI. Static intent(...) methods return the matching builder, and onKeyDown turns the back key
 * into onBackPressed below SDK level 5.
 */
package com.hs.yjseller.base;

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
public final class BaseFragmentActivity_
    extends BaseFragmentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // during this onCreate go to this instance's notifier.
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
        // initUI runs after every content change, not once per activity, so repeated
        // setContentView calls repeat it.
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

    public static BaseFragmentActivity_$IntentBuilder_ intent(Context context) {
        return new BaseFragmentActivity_$IntentBuilder_(context);
    }

    public static BaseFragmentActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BaseFragmentActivity_$IntentBuilder_(fragment);
    }

    public static BaseFragmentActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BaseFragmentActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From SDK level 5 on this branch is skipped. Below it, only a non-repeated back press
        // calls onBackPressed, and the key still reaches super.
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
        // Layouts without these ids leave the fields null, and initUI must cope with that.
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        initUI();
    }
}

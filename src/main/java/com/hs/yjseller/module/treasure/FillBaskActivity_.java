/*
 * Concrete FillBaskActivity that is actually launched and wires its views. onCreate registers this
 * activity as a view-change listener, and setting the content view then notifies it, so
 * onViewChanged looks up the top bar views and calls initUI. Every setContentView overload sends
 * that notification, so initUI runs again whenever the layout is replaced. The static intent
 * methods return the builder used by the starters in FillBaskActivity.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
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

public final class FillBaskActivity_
    extends FillBaskActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that init_ registers this activity with this instance's
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set after super.onCreate, so the view lookups and initUI run only once the base class
        // has been created.
        setContentView(R.layout.activity_fill_bask);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FillBaskActivity_$IntentBuilder_ intent(Context context) {
        return new FillBaskActivity_$IntentBuilder_(context);
    }

    /**
     * Despite the parameter name, this overload takes a platform Fragment.
     */
    public static FillBaskActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new FillBaskActivity_$IntentBuilder_(supportFragment);
    }

    public static FillBaskActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FillBaskActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 (ECLAIR) the platform does not call onBackPressed itself, so a first,
        // unrepeated back press is forwarded to it; the event still reaches super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The top bar fields are filled before initUI is called.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        initUI();
    }

}

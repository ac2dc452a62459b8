/*
 * Binds the activity's views and runs its setup once a layout is set. onCreate registers this
 * object with its own notifier. Each setContentView overload then fires onViewChanged, which looks
 * up the views and calls initUI and afterView. The static intent methods hand out a builder that
 * launches this activity.
 */
package com.hs.yjseller.wholesale;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.LabelView;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WholesaleMainActivity_ extends WholesaleMainActivity
        implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ and super.onCreate must stay between the two replaceNotifier calls. The value saved here is
        // passed back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what first fires onViewChanged, so the listener registration
        // above must already have happened.
        setContentView(R.layout.activity_wholesale_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, so a second call rebinds the views and runs
        // afterView again, making new fragments.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Very old platforms don't route the back key to onBackPressed()
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            // The key event still goes on to super below; onBackPressed is an extra call, not a
            // replacement.
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null for an id the layout lacks, and afterView would then fail on a
        // null labelView.
        this.topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.labelView = ((LabelView) hasViews.findViewById(R.id.labelView));


        // Views are assigned first because afterView calls methods on labelView right away.
        initUI();
        afterView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier replaceNotifier made current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static WholesaleMainActivity_$IntentBuilder_ intent(Context context) {
        return new WholesaleMainActivity_$IntentBuilder_(context);
    }

    public static WholesaleMainActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WholesaleMainActivity_$IntentBuilder_(fragment);
    }

    public static WholesaleMainActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WholesaleMainActivity_$IntentBuilder_(supportFragment);
    }
}

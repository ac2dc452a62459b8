/*
 * Extends FeedbackActivity to inflate the feedback layout, bind the title bar and the contact and
 * content input fields into inherited fields, and hook a send listener and a back listener to this
 * activity. Setting the content view triggers onViewChanged, which binds everything and then calls
 * initUI and afterViews.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class FeedbackActivity_ extends FeedbackActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap sends registrations made during the parent's onCreate to this
        // instance. The previous notifier is restored before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which is what fires onViewChanged.
        setContentView(R.layout.activity_feedback);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the parent attaches the content, so the lookups see the new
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

    public static FeedbackActivity_$IntentBuilder_ intent(Context context) {
        return new FeedbackActivity_$IntentBuilder_(context);
    }

    public static FeedbackActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FeedbackActivity_$IntentBuilder_(fragment);
    }

    public static FeedbackActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FeedbackActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Before API level 5 the first, non-repeated back key press is routed to onBackPressed by
     * hand. The key is then passed to the parent.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The EditText and TextView casts assume those ids have those types. The send and back
     * listeners are attached only when their views exist.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        contact = ((EditText) hasViews.findViewById(R.id.contact));
        content = ((EditText) hasViews.findViewById(R.id.content));
        {
            View view = hasViews.findViewById(R.id.send);
            if (view!= null) {
                view.setOnClickListener(new FeedbackSendClickListener(this));
            }
        }
        if (topLeft != null) {
            topLeft.setOnClickListener(new FeedbackBackClickListener(this));
        }
        // initUI and afterViews run after the fields and listeners are bound.
        initUI();
        afterViews();
    }

}

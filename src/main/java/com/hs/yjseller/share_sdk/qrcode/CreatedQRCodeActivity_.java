/*
 * Subclass of CreatedQRCodeActivity that binds its views through AndroidAnnotations. onCreate
 * registers this activity with its own notifier, runs the base onCreate, and inflates
 * create_qrcode only if nothing was set yet. Every setContentView overload then notifies, which
 * leads to onViewChanged. onViewChanged looks up the inherited view fields, attaches
 * CreatedQRCodeCloseClickListener to topLeft and CreatedQRCodeSaveClickListener to topRight, and
 * then calls initUI and afterViews, in that order.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class CreatedQRCodeActivity_ extends CreatedQRCodeActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * There is one notifier per activity. The setContentView overloads push view changes through
     * it to the listener that init_ registers.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns here is handed back to replaceNotifier right after super.onCreate. Keep the
        // two calls wrapped around exactly init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs while this activity's notifier is current, so registerOnViewChangedListener
        // adds this activity to its own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the base onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.create_qrcode);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This runs after the layout is in place, so the findViewById calls in onViewChanged can
        // see the new views. Each setContentView call rebinds every field.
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

    /**
     * These static entry points return a builder for the matching caller type. Chain setters on
     * it, then launch.
     */
    public static CreatedQRCodeActivity_$IntentBuilder_ intent(Context context) {
        return new CreatedQRCodeActivity_$IntentBuilder_(context);
    }

    public static CreatedQRCodeActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CreatedQRCodeActivity_$IntentBuilder_(fragment);
    }

    public static CreatedQRCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CreatedQRCodeActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. The event still goes on to super.onKeyDown
        // either way.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null when the current layout lacks an id, so any of these fields
        // may end up null. Listeners below are attached only to views that exist.
        topRight = (TextView) hasViews.findViewById(R.id.tv_top_bar_right);
        topLeft = (TextView) hasViews.findViewById(R.id.tv_top_bar_left);
        topTitle = (TextView) hasViews.findViewById(R.id.tv_top_bar_center);
        create_qrcode_subtitle = (TextView) hasViews.findViewById(R.id.create_qrcode_subtitle);
        create_qrcode_title = (TextView) hasViews.findViewById(R.id.create_qrcode_title);
        imageView = (ImageView) hasViews.findViewById(R.id.create_qrcode_bigicon);
        create_qrcode_smallicon = (ImageView) hasViews.findViewById(R.id.create_qrcode_smallicon);
        create_qrcode_linearlayout = (LinearLayout) hasViews.findViewById(R.id.create_qrcode_linearlayout);
        if (topLeft != null) {
            topLeft.setOnClickListener(new CreatedQRCodeCloseClickListener(this));
        }
        if (topRight != null) {
            topRight.setOnClickListener(new CreatedQRCodeSaveClickListener(this));
        }
        // initUI runs before afterViews. Both run again after every setContentView call, not just
        // the first.
        initUI();
        afterViews();
    }

}

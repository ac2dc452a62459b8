/*
 * Adds view binding and launch helpers to ShopSettingWxidActivity. onCreate registers the activity
 * with its own notifier and loads activity_shop_setting_phone_step_second, whose setContentView
 * fires onViewChanged. That binds the header views and the wxid edit field, attaches save and back
 * click listeners, then calls initUI and afterViews. The static intent methods return a builder
 * for this screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class ShopSettingWxidActivity_
        extends ShopSettingWxidActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing onViewChangedNotifier_ before init_ makes the registration land on this
        // instance; the previous notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_shop_setting_phone_step_second);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the view is attached, so lookups in onViewChanged succeed. Calling any
        // overload again re-binds and re-runs initUI and afterViews.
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

    public static ShopSettingWxidActivity_$IntentBuilder_ intent(Context context) {
        return new ShopSettingWxidActivity_$IntentBuilder_(context);
    }

    public static ShopSettingWxidActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopSettingWxidActivity_$IntentBuilder_(fragment);
    }

    public static ShopSettingWxidActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopSettingWxidActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed, so a first back press is
        // forwarded to it before normal key handling.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        this.topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        this.wxid = ((EditText) hasViews.findViewById(R.id.wxid));
        {
            // The save target is found by a numeric id literal instead of an R.id constant, and it
            // gets a listener only if present.
            View view = hasViews.findViewById(2131627768);
            if (view != null) {
                view.setOnClickListener(new ShopSettingWxidSaveListener(this));
            }
        }
        {
            View view = topLeft;
            if (view != null) {
                view.setOnClickListener(new ShopSettingWxidBackListener(this));
            }
        }
        initUI();
        // afterViews follows initUI, so it sees the bound fields and whatever initUI set up.
        afterViews();
    }

}

/*
 * Adds view binding and launch helpers to ShopSettingZdgbActivity. onCreate registers the activity
 * with its own notifier and then loads activity_shop_setting_zdgb. Each setContentView overload
 * fires onViewChanged, which binds only the three header text views before calling initUI. The
 * static intent methods return a builder for starting this screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class ShopSettingZdgbActivity_
        extends ShopSettingZdgbActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier in effect during init_ is this instance's, so registration targets it; the
        // saved one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate returns, so the header lookups and initUI run on a fully
        // created base activity.
        setContentView(R.layout.activity_shop_setting_zdgb);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ShopSettingZdgbActivity_$IntentBuilder_ intent(Context context) {
        return new ShopSettingZdgbActivity_$IntentBuilder_(context);
    }

    public static ShopSettingZdgbActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopSettingZdgbActivity_$IntentBuilder_(fragment);
    }

    public static ShopSettingZdgbActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopSettingZdgbActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends a first back press to onBackPressed on API levels below 5, where the platform does
        // not; super.onKeyDown still handles the key.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        // Runs only after the header fields are assigned; any header view absent from the layout
        // leaves its field null.
        initUI();
    }

}

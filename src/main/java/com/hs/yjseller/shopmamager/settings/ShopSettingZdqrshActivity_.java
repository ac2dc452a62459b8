/*
 * Runs the settings screen's setup. onCreate registers this instance as its own view-change
 * listener and then sets R.layout.setting_popup_share. Each setContentView variant fires
 * onViewChanged, which looks up the three title-bar text views and then calls initUI. The static
 * intent methods return a builder for starting this screen from a Context or from either kind of
 * fragment.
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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopSettingZdqrshActivity_ extends ShopSettingZdqrshActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its listener and is told each time the
     * content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopSettingZdqrshActivity_() {
    }

    public static ShopSettingZdqrshActivity_$IntentBuilder_ intent(Context context) {
        return new ShopSettingZdqrshActivity_$IntentBuilder_(context);
    }

    public static ShopSettingZdqrshActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopSettingZdqrshActivity_$IntentBuilder_(fragment);
    }

    public static ShopSettingZdqrshActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopSettingZdqrshActivity_$IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, the first press of the back key (repeat count 0) is turned into
        // onBackPressed here, and the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this one around init_ and super.onCreate so the
        // registration lands on this instance's notifier, and the previous one is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.setting_popup_share);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound by id from the current content view; an id missing from the layout
        // leaves its field null before initUI runs.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        initUI();
    }

}

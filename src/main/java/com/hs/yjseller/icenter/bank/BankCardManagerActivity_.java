/*
 * Connects the bank card manager screen to AndroidAnnotations with no extras. It provides static
 * intent builders, binds the three title-bar views and calls initUI. onCreate installs this
 * activity's notifier, registers, runs the parent's onCreate, restores the old notifier and then
 * sets the layout. That setContentView call triggers onViewChanged.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class BankCardManagerActivity_ extends BankCardManagerActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static BankCardManagerActivity_$IntentBuilder_ intent(Context context)
    {
        return new BankCardManagerActivity_$IntentBuilder_(context);
    }

    public static BankCardManagerActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new BankCardManagerActivity_$IntentBuilder_(fragment);
    }

    public static BankCardManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new BankCardManagerActivity_$IntentBuilder_(fragment);
    }

    /**
     * This only registers the listener; with no extras there is nothing to inject and no setIntent
     * override.
     */
    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first back press calls onBackPressed directly before the key goes
        // on to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    /**
     * initUI runs once for each setContentView call, after the title-bar fields are assigned.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        initUI();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onCreate(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is always made, so binding also happens here even when the parent's onCreate
        // had already set content.
        setContentView(R.layout.activity_bank_card_manager);
    }
}

/*
 * Subclass of CouponsManagerActivity that reads its launch extras into Shares, Pid and
 * EntranceType and binds the three header text views. onCreate installs its own notifier,
 * registers itself and injects the extras before super.onCreate, so the superclass already sees
 * them. After the previous notifier is restored, activity_coupons is set as the content. Each
 * setContentView overload fires the notifier, which runs onViewChanged to look up the views and
 * call initUI. setIntent reads the extras again.
 */
package com.hs.yjseller.icenter.cardpack;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class CouponsManagerActivity_
    extends CouponsManagerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must stay equal to those written by CouponsManagerActivity_$IntentBuilder_.
     */
    public static final String ENTRANCE_TYPE_EXTRA = "getEntranceType";
    public static final String PID_EXTRA = "getPID";
    public static final String SHARES_EXTRA = "getShares";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so initUI runs only after the superclass's onCreate body has
        // finished.
        setContentView(R.layout.activity_coupons);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves the field at its current value.
            if (extras_.containsKey("getShares")) {
                Shares = extras_.getString("getShares");
            }
            if (extras_.containsKey("getPID")) {
                Pid = extras_.getString("getPID");
            }
            if (extras_.containsKey("getEntranceType")) {
                EntranceType = extras_.getInt("getEntranceType");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes the fields from the new intent but does not rebind views or rerun initUI.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; a view that is not a TextView
        // makes the cast throw.
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        initUI();
    }

    public static CouponsManagerActivity_$IntentBuilder_ intent(Context context) {
        return new CouponsManagerActivity_$IntentBuilder_(context);
    }

    public static CouponsManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CouponsManagerActivity_$IntentBuilder_(supportFragment);
    }

    public static CouponsManagerActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CouponsManagerActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is the first back press turned into onBackPressed; on later versions
        // the key goes straight to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // Super is still called even after onBackPressed has run on old SDKs.
        return super.onKeyDown(keyCode, event);
    }

}

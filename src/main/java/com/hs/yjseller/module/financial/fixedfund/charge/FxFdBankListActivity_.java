/*
 * Shows the bank list screen by extending FxFdBankListActivity. It fills that class's province,
 * city and bankCode fields from the launching Intent and binds its title bar and pull-to-refresh
 * list. onCreate installs this activity's notifier, registers the activity as listener and injects
 * extras before the parent's onCreate runs, so the parent already sees those values. Each later
 * setContentView fires onViewChanged, which looks up the views and calls initUI, and setIntent
 * reads the extras again whenever the Intent is replaced.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FxFdBankListActivity_
    extends FxFdBankListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * These keys are shared with the builder's setters. Changing one side alone would leave the
     * matching field unset.
     */
    public final static String BANK_CODE_EXTRA = "bankCode";
    public final static String CITY_EXTRA = "city";
    public final static String PROVINCE_EXTRA = "province";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier the current static one, so the
        // registration in init_ lands on the notifier that setContentView later fires. The
        // previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored, and only if the parent's onCreate has not set
        // content already. The call ends in onViewChanged, which assigns the view fields and then
        // calls initUI.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_financial_bank_list);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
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

    /**
     * Entry point for callers, for example
     * intent(context).province(p).city(c).bankCode(b).startForResult(code).
     */
    public static FxFdBankListActivity_$IntentBuilder_ intent(Context context) {
        return new FxFdBankListActivity_$IntentBuilder_(context);
    }

    public static FxFdBankListActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FxFdBankListActivity_$IntentBuilder_(fragment);
    }

    public static FxFdBankListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FxFdBankListActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices older than API 5 have no onBackPressed dispatch of their own
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the current layout has no view with that id, and a cast
        // throws if the view has another type.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        beneBankListView = ((PullToRefreshListView) hasViews.findViewById(R.id.bene_bank_list_view));
        initUI();
    }

    private void injectExtras_() {
        // A field is overwritten only when its key is present. A missing key keeps the field's
        // previous value, and a key stored with a null value sets the field to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PROVINCE_EXTRA)) {
                province = extras_.getString(PROVINCE_EXTRA);
            }
            if (extras_.containsKey(CITY_EXTRA)) {
                city = extras_.getString(CITY_EXTRA);
            }
            if (extras_.containsKey(BANK_CODE_EXTRA)) {
                bankCode = extras_.getString(BANK_CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The base class stores the new Intent first, so the re-injection reads the new extras;
        // keys it lacks keep the values from the old Intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

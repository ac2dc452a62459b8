/*
 * AndroidAnnotations subclass that performs the injection behind PayPasswordSettingActivity's
 * @Extra and @ViewById fields. onCreate reads the extras first; setting the content view then
 * fires the notifier, which binds the views and calls initUI, so the page is built only after both
 * extras and views are in place. The static intent methods return the builder that the parent's
 * start helpers use.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PreWithdrawalsResponse;
import com.hs.yjseller.view.CustomKeyBoardView;

public final class PayPasswordSettingActivity_ extends PayPasswordSettingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final static String PRE_WITHDRAWALS_RESPONSE_EXTRA = "preWithdrawalsResponse";
    public final static String PAGE_INDEX_EXTRA = "pageIndex";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class's own notifier is made current while init_ registers the activity on it, and
        // the previous notifier is restored afterwards, so the registration lands on this
        // instance's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so pageIndex and preWithdrawalsResponse are
        // already set before any view work.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set after super.onCreate, and this call triggers onViewChanged and,
        // through it, initUI.
        setContentView(R.layout.activity_empty);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listener so the views are bound again after any
        // new content.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static PayPasswordSettingActivity_$IntentBuilder_ intent(Context context) {
        return new PayPasswordSettingActivity_$IntentBuilder_(context);
    }

    public static PayPasswordSettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new PayPasswordSettingActivity_$IntentBuilder_(fragment);
    }

    public static PayPasswordSettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PayPasswordSettingActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not route Back to onBackPressed, so it is called directly
        // on the first, non-repeated press; the event still goes on to super.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if ((event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // topLeft, topRight and topTitle are inherited fields, and views absent from the layout
        // come back null; initUI runs last, once viewFlipper, customKeyBoardView and topView are
        // set.
        topLeft = ((TextView) hasViews.findViewById(R.id.txtbtn_leftbtn));
        topRight = ((TextView) hasViews.findViewById(R.id.txtbtn_rightbtn));
        topTitle = ((TextView) hasViews.findViewById(R.id.txtv_title));
        viewFlipper = ((ViewFlipper) hasViews.findViewById(R.id.flipper));
        customKeyBoardView = ((CustomKeyBoardView) hasViews.findViewById(R.id.keyboard));
        topView = hasViews.findViewById(R.id.nswl_topview);
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Fields change only for keys that are present, so a missing page index keeps the
            // default 0 (verify mode).
            if (extras_.containsKey(PAGE_INDEX_EXTRA)) {
                pageIndex = extras_.getInt(PAGE_INDEX_EXTRA);
            }
            if (extras_.containsKey(PRE_WITHDRAWALS_RESPONSE_EXTRA)) {
                preWithdrawalsResponse = ((PreWithdrawalsResponse) extras_.getSerializable(PRE_WITHDRAWALS_RESPONSE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras for the new intent; the pages already built are not rebuilt here.
        injectExtras_();
    }

}

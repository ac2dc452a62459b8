/*
 * Extends BuyerEvaluationActivity to bind its views and read its launch extras. onCreate installs
 * this instance's notifier, reads the orderInfo extra, runs the parent's onCreate, restores the
 * previous notifier and then sets the layout. Every setContentView overload fires the notifier,
 * and the notifier calls onViewChanged. onViewChanged looks up the views, attaches the back-click
 * listener and finally calls initUI. The static intent methods return a builder matched to the
 * caller type.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;

public final class BuyerEvaluationActivity_ extends BuyerEvaluationActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Must equal the key used by the builder's orderInfo setter. If they differ, containsKey fails
     * and orderInfo is silently left unset.
     */
    public static final String ORDER_INFO_EXTRA = "orderInfo";
    /**
     * This notifier reaches onViewChanged only because init_ registers this activity while this
     * notifier is the installed one.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_, so the registration inside init_ lands on this
        // instance's notifier. The previous notifier is restored afterwards, so the static slot
        // points back to whatever was there before.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so orderInfo is already set while the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Here the layout is set unconditionally after super.onCreate, and this triggers
        // onViewChanged and then initUI. View fields are therefore still null while the parent's
        // onCreate runs.
        setContentView(R.layout.activity_buyer_evaluation);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The field binding in onViewChanged depends on this notification. Each overload notifies
        // only after the parent has attached the content.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BuyerEvaluationActivity_$IntentBuilder_ intent(Context context) {
        return new BuyerEvaluationActivity_$IntentBuilder_(context);
    }

    public static BuyerEvaluationActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new BuyerEvaluationActivity_$IntentBuilder_(supportFragment);
    }

    public static BuyerEvaluationActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BuyerEvaluationActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is not routed to onBackPressed()
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup returns null when the id is missing from the layout. These fields are
        // assigned without checks, and only the back view below is null-checked before its
        // listener is set.
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
        this.goodsEvalLinLay = (LinearLayout) hasViews.findViewById(R.id.goodsEvalLinLay);
        this.rootLinLay = (LinearLayout) hasViews.findViewById(R.id.rootLinLay);
        this.evalShop = (TextView) hasViews.findViewById(R.id.evalShop);
        this.serverGradeRatingBar = (RatingBar) hasViews.findViewById(R.id.serverGradeRatingBar);
        this.freightGradeRatingBar = (RatingBar) hasViews.findViewById(R.id.freightGradeRatingBar);
        View view_topBack = hasViews.findViewById(R.id.topBack);
        if (view_topBack != null) {
            view_topBack.setOnClickListener(new f(this));
        }
        // initUI runs last, so it can rely on every field above having been assigned.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no orderInfo key, orderInfo keeps its earlier value instead of being
        // cleared. The stored object is read with getSerializable and cast to OrderInfo.
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_INFO_EXTRA)) {
                this.orderInfo = (OrderInfo) extras_.getSerializable(ORDER_INFO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so orderInfo follows the new intent. Keys
        // missing from the new intent leave the old values in place.
        super.setIntent(newIntent);
        injectExtras_();
    }
}

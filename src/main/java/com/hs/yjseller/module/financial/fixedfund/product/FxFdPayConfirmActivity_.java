/*
 * Shows the pay confirmation screen by extending FxFdPayConfirmActivity. It fills that class's pid
 * and quantity fields from the launching Intent, binds the title bar, the scroll content and the
 * order, balance, card and tips text views, and routes clicks on the card row and the confirm
 * button to the inherited onClick. Extras are injected before the parent's onCreate. Each
 * setContentView triggers onViewChanged, which binds views and listeners and then calls initUI,
 * and setIntent re-reads the extras when the Intent changes.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FxFdPayConfirmActivity_
    extends FxFdPayConfirmActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keys shared with the builder's pid and quantity setters. Both sides must use the same
     * strings.
     */
    public final static String PID_EXTRA = "pid";
    public final static String QUANTITY_EXTRA = "quantity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap around init_ and super.onCreate ties the listener registration to this
        // activity's own notifier, the one the setContentView overrides fire. The previous
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already. This call ends in
        // onViewChanged, which assigns the view fields and then runs initUI.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_financial_pay_fastconfirm);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, which rebinds the fields, creates new
        // listeners and calls initUI again.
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
     * Typical use is intent(context).pid(id).quantity(q).startForResult(code).
     */
    public static FxFdPayConfirmActivity_$IntentBuilder_ intent(Context context) {
        return new FxFdPayConfirmActivity_$IntentBuilder_(context);
    }

    public static FxFdPayConfirmActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FxFdPayConfirmActivity_$IntentBuilder_(fragment);
    }

    public static FxFdPayConfirmActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FxFdPayConfirmActivity_$IntentBuilder_(supportFragment);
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
        // A view missing from the layout leaves its field null, and a view of another type makes
        // the cast throw.
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        contentView = ((ScrollView) hasViews.findViewById(R.id.HHfxPay));
        profitTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_profit));
        illustrateTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_illustrate));
        payTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_pay));
        tipsTxtView = ((TextView) hasViews.findViewById(R.id.tips_txt_tv));
        orderPriceTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_order_price));
        cardTxtView2 = ((TextView) hasViews.findViewById(R.id.HHfx_card2));
        confirmTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_confirm));
        rightImgView = ((ImageView) hasViews.findViewById(R.id.HHfx_right));
        accountBalanceTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_account_balance));
        cardTxtView = ((TextView) hasViews.findViewById(R.id.HHfx_card));
        cardReLay = ((RelativeLayout) hasViews.findViewById(R.id.HHfx_card_relativeLayout));
        // Listeners are attached only to views found in the layout. Both forward to the same
        // inherited onClick, which gets the clicked view.
        if (cardReLay!= null) {
            cardReLay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FxFdPayConfirmActivity_.this.onClick(view);
                }

            }
            );
        }
        if (confirmTxtView!= null) {
            confirmTxtView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FxFdPayConfirmActivity_.this.onClick(view);
                }

            }
            );
        }
        // Runs after every field and listener is set, so initUI can rely on them or replace the
        // listeners.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key keeps the field's previous value. For pid, a null value under the key
            // sets the field to null.
            if (extras_.containsKey(PID_EXTRA)) {
                pid = extras_.getString(PID_EXTRA);
            }
            if (extras_.containsKey(QUANTITY_EXTRA)) {
                // Bundle.getDouble returns 0.0 when the key holds a value of another type, so
                // quantity becomes 0.0 in that case rather than keeping its old value.
                quantity = extras_.getDouble(QUANTITY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The stored Intent is replaced first so the re-injection reads its extras. Keys it lacks
        // leave pid and quantity as they were.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

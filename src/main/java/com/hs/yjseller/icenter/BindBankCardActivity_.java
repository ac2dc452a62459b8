/*
 * Subclass of BindBankCardActivity that wires it. Before the parent's onCreate it registers itself
 * for view-change callbacks and copies the card and password extras into editBankCard and
 * password. The bank layout is set afterwards. Each setContentView overload fires onViewChanged,
 * which binds the top bar, form fields, wheel views and layouts, attaches click and text-change
 * listeners, and finally calls initUI. setIntent re-reads the extras, so a replacement intent
 * updates both fields.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.view.KeyboardListenRelativeLayout;
import com.hs.yjseller.view.wheelview.WheelView;

public final class BindBankCardActivity_ extends BindBankCardActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Extra keys shared with the intent builder; values under any other key are ignored by
     * injectExtras_.
     */
    public final static String PASSWORD_EXTRA = "paymentPassword";
    public final static String EDIT_BANK_CARD_EXTRA = "bankCard";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this activity's notifier current before init_ means the registration there lands
        // on it. The previous notifier comes back once the parent's onCreate is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, and only if the base onCreate has not set content already, so the views it
        // found and wired are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_bank);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate runs, so the parent's onCreate already sees
        // editBankCard and password.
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

    public static BindBankCardActivity_$IntentBuilder_ intent(Context context) {
        return new BindBankCardActivity_$IntentBuilder_(context);
    }

    public static BindBankCardActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new BindBankCardActivity_$IntentBuilder_(fragment);
    }

    public static BindBankCardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BindBankCardActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same back-key handling as the other activities: below SDK 5 a first back press calls
        // onBackPressed, and super.onKeyDown always runs.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup gives null when the layout lacks the id. The fields are assigned either way,
        // but the listeners below are attached only to non-null views.
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.common_toplayout_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        bgAlphaView = hasViews.findViewById(R.id.bgAlphaView);
        keyboradListenReLay = ((KeyboardListenRelativeLayout) hasViews.findViewById(R.id.keyboradListenReLay));
        provincesEditTxt = ((EditText) hasViews.findViewById(R.id.provincesEditTxt));
        bottomBankCardLinLay = hasViews.findViewById(R.id.bottomBankCardLinLay);
        cardHolderEditTxt = ((EditText) hasViews.findViewById(R.id.cardHolderEditTxt));
        aliPayNameEditTxt = ((EditText) hasViews.findViewById(R.id.aliPayNameEditTxt));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        bankCardNoEditTxt = ((EditText) hasViews.findViewById(R.id.bankCardNoEditTxt));
        saveBtn = ((Button) hasViews.findViewById(R.id.saveBtn));
        alipayLinLay = ((LinearLayout) hasViews.findViewById(R.id.alipayLinLay));
        branchNameEditTxt = ((EditText) hasViews.findViewById(R.id.branchNameEditTxt));
        bottomWheelViewReLay = ((RelativeLayout) hasViews.findViewById(R.id.bottomWheelViewReLay));
        branchNameLinLay = hasViews.findViewById(R.id.branchNameLinLay);
        provinceWheelView = ((WheelView) hasViews.findViewById(R.id.provinceWheelView));
        bankCardLinLay = ((LinearLayout) hasViews.findViewById(R.id.bankCardLinLay));
        issuerEditTxt = ((EditText) hasViews.findViewById(R.id.issuerEditTxt));
        hiddenIssuerView = hasViews.findViewById(R.id.hiddenIssuerView);
        provincesLinLay = hasViews.findViewById(R.id.provincesLinLay);
        withDrawalsCfgLinLay = ((LinearLayout) hasViews.findViewById(R.id.withDrawalsCfgLinLay));
        backBtn = ((Button) hasViews.findViewById(R.id.backBtn));
        provincesReLay = hasViews.findViewById(R.id.provincesReLay);
        cityWheelView = ((WheelView) hasViews.findViewById(R.id.cityWheelView));
        aliPayNoEditTxt = ((EditText) hasViews.findViewById(R.id.aliPayNoEditTxt));
        bankCardWheelView = ((WheelView) hasViews.findViewById(R.id.bankCardWheelView));
        // Some views are found only to attach a listener and are not kept in fields.
        View _view = hasViews.findViewById(R.id.cityTxtView);
        if (_view!= null) {
            _view.setOnClickListener(new k(this));
        }
        View view_ = hasViews.findViewById(R.id.provinceTxtView);
        if (view_!= null) {
            view_.setOnClickListener(new m(this));
        }
        if (bgAlphaView!= null) {
            bgAlphaView.setOnClickListener(new n(this));
        }
        View view_11 = hasViews.findViewById(R.id.alipayQRCodeImgView);
        if (view_11!= null) {
            view_11.setOnClickListener(new o(this));
        }
        if (saveBtn!= null) {
            saveBtn.setOnClickListener(new p(this));
        }
        View view_12 = hasViews.findViewById(R.id.tipLinLay);
        if (view_12!= null) {
            view_12.setOnClickListener(new q(this));
        }
        if (hiddenIssuerView!= null) {
            hiddenIssuerView.setOnClickListener(new r(this));
        }
        View view_13 = hasViews.findViewById(R.id.bankNameTxtView);
        if (view_13!= null) {
            view_13.setOnClickListener(new s(this));
        }
        // These two are the same edit texts already held in cardHolderEditTxt and aliPayNoEditTxt,
        // looked up again as TextView for the text-change listeners.
        TextView textView = ((TextView)(hasViews.findViewById(R.id.cardHolderEditTxt)));
        if (textView!= null) {
            textView.addTextChangedListener(new t(this));
        }
        TextView textView_1 = ((TextView)(hasViews.findViewById(R.id.aliPayNoEditTxt)));
        if (textView_1!= null) {
            textView_1.addTextChangedListener(new l(this));
        }
        // initUI runs last, once every field and listener is in place, and runs again on each
        // later setContentView call.
        initUI();
    }

    private void injectExtras_() {
        // During onCreate this is the launch intent; when called from setIntent it is the new
        // intent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key missing from the extras leaves its field unchanged, so a later intent without
            // it keeps the earlier value; a null bundle changes nothing.
            if (extras_.containsKey(EDIT_BANK_CARD_EXTRA)) {
                editBankCard = ((BankCard)(extras_.getSerializable(EDIT_BANK_CARD_EXTRA)));
            }
            if (extras_.containsKey(PASSWORD_EXTRA)) {
                password = extras_.getString(PASSWORD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super goes first so that getIntent in injectExtras_ returns newIntent.
        super.setIntent(newIntent);
        injectExtras_();
    }

}

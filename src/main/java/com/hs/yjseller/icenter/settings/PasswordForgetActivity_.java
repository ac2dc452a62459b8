/*
 * Wires PasswordForgetActivity to its layout and its launch extras. onCreate registers this class
 * as the view-change listener and copies the extras into fields. setContentView then fires
 * onViewChanged, which looks up each view, attaches the click listeners and finally calls initUI.
 * Because of this order, initUI sees both the extras and the bound views. A new intent set through
 * setIntent reloads the extras but does not rerun initUI.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SplitBoxEditText;

import java.util.ArrayList;

public final class PasswordForgetActivity_
        extends PasswordForgetActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final static String IS_AUTH_EXTRA = "auth";
    public final static String BANK_CARD_LIST_EXTRA = "bankCardList";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's own notifier is swapped in only for init_ and the base onCreate, then
        // the previous one is restored, so the listener registration lands on this activity's
        // notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which runs initUI, so this call must come
        // after the extras are injected.
        setContentView(R.layout.activity_password_forget);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static PasswordForgetActivity_$IntentBuilder_ intent(Context context) {
        return new PasswordForgetActivity_$IntentBuilder_(context);
    }

    public static PasswordForgetActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new PasswordForgetActivity_$IntentBuilder_(fragment);
    }

    public static PasswordForgetActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PasswordForgetActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, a first, non-repeated back key press becomes onBackPressed; every
        // call is then passed to the superclass.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // These title bar fields are declared outside this class; they are bound here along with
        // the screen's own views.
        topRight = ((TextView) hasViews.findViewById(R.id.titlebar_top_right_id));
        topTitle = ((TextView) hasViews.findViewById(R.id.titlebar_top_title_id));
        topLeft = ((TextView) hasViews.findViewById(R.id.titlebar_top_left_id));
        bankCardTxtView = ((TextView) hasViews.findViewById(R.id.bank_card_name_txt));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.txt_title_name));
        bankCardLayout = ((LinearLayout) hasViews.findViewById(R.id.bank_card_layout));
        sendCodeBtn = ((Button) hasViews.findViewById(R.id.ab_btn_send_code));
        mobileTxtView = ((TextView) hasViews.findViewById(R.id.tvw_mobile));
        splitBoxEditTxt = ((SplitBoxEditText) hasViews.findViewById(R.id.sebox_verify));
        customKeyBoardView = ((CustomKeyBoardView) hasViews.findViewById(R.id.cus_keyboard));
        arrowImgView = ((ImageView) hasViews.findViewById(R.id.arrow_img));
        backBtn = ((Button) hasViews.findViewById(R.id.abtn_back));
        chooseBankCardLayout = ((LinearLayout) hasViews.findViewById(R.id.choose_bankcard_layout));
        idLayout = ((LinearLayout) hasViews.findViewById(R.id.id_layout));
        bankCardEditTxt = ((EditText) hasViews.findViewById(R.id.et_bank_card));
        shortMessageLayout = ((LinearLayout) hasViews.findViewById(R.id.short_message_layout));
        moreDropDownView = ((MoreDropDownView) hasViews.findViewById(R.id.custom_more));
        nextBtn = ((Button) hasViews.findViewById(R.id.abtn_next));
        idEditTxt = ((EditText) hasViews.findViewById(R.id.id_edit_txt));
        // Listeners are attached only to views the layout actually contains; a missing id leaves
        // the field null and its click unwired.
        if (sendCodeBtn != null) {
            sendCodeBtn.setOnClickListener(new PasswordForgetSendCodeClickListener(this));
        }
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new NextClickListener(this));
        }
        if (chooseBankCardLayout != null) {
            chooseBankCardLayout.setOnClickListener(new PasswordForgetChooseCardClickListener(this));
        }
        // initUI runs last, after every field above has been set.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Fields are overwritten only for keys that are present. Without them, isAuth stays
            // false and bankCardList stays null, which selects the SMS mode.
            if (extras_.containsKey(IS_AUTH_EXTRA)) {
                isAuth = extras_.getBoolean(IS_AUTH_EXTRA);
            }
            if (extras_.containsKey(BANK_CARD_LIST_EXTRA)) {
                // The cast is unchecked, so the list must have been written as a Serializable
                // ArrayList, as the intent builder does.
                bankCardList = ((ArrayList<BankCard>) extras_.getSerializable(BANK_CARD_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}

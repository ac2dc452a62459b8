/*
 * Connects the bank card detail screen to AndroidAnnotations with static intent builders and
 * injection of the bankCard and hasPassword extras. It binds the views, attaches click listeners
 * to the unbind and set buttons, and then calls initUI. onCreate sets the layout only when the
 * content frame is still empty, so binding runs once if the parent's onCreate already chose
 * content. Each setContentView overload notifies the notifier, which leads to onViewChanged.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;

public final class BankCardDetailActivity_ extends BankCardDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * These keys are shared with the intent builder, so both sides must use the same strings.
     */
    public static final String BANK_CARD_INFO_EXTRA = "bankCard";
    public static final String HAS_PASSWORD_EXTRA = "hasPassword";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static BankCardDetailActivity_$IntentBuilder_ intent(Context context)
    {
        return new BankCardDetailActivity_$IntentBuilder_(context);
    }

    public static BankCardDetailActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new BankCardDetailActivity_$IntentBuilder_(fragment);
    }

    public static BankCardDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new BankCardDetailActivity_$IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each key is checked separately. An intent with only bankCard leaves hasPassword at its
     * earlier value, and one with no extras changes neither field.
     */
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("hasPassword"))
            {
                // getBoolean would return false for an absent key, so the containsKey check keeps
                // a missing extra from overwriting hasPassword with false.
                hasPassword = bundle.getBoolean("hasPassword");
            }
            if (bundle.containsKey("bankCard"))
            {
                bankCardInfo = (BankCard)bundle.getSerializable("bankCard");
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first back press calls onBackPressed directly, and the event is
        // still passed to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        bankNamTxt = (TextView)hasViews.findViewById(R.id.bankNamTxt);
        logo_bankcad = (ImageView)hasViews.findViewById(2131624255);
        bank_status = (ImageView)hasViews.findViewById(R.id.bank_status);
        bankIconImageView = (ImageView)hasViews.findViewById(R.id.bankIconImageView);
        setBtn = (Button)hasViews.findViewById(R.id.setBtn);
        bankCardInfoRelay = (RelativeLayout)hasViews.findViewById(R.id.bankinfo_relay);
        unbind_btn = (Button)hasViews.findViewById(2131624263);
        bankTypeTxt = (TextView)hasViews.findViewById(R.id.bankTypeTxt);
        bankCardTxtView = (TextView)hasViews.findViewById(R.id.bankCardTxtView);
        // findViewById gives null when the layout lacks the id, so listeners go only on buttons
        // that exist; each listener is handed this activity.
        if (unbind_btn != null)
        {
            unbind_btn.setOnClickListener(new BankCardUnbindClickListener(this));
        }
        if (setBtn != null)
        {
            setBtn.setOnClickListener(new BankCardSetWithdrawClickListener(this));
        }
        // This runs after the listeners are attached, so it sees fully bound fields and working
        // buttons.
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

    /**
     * Re-injects both extras from the new intent.
     */
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
    }

    public void onCreate(Bundle bundle)
    {
        // Extras are ready during super.onCreate. The setContentView below runs only if the
        // parent's onCreate has not set content already.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // If the parent already called setContentView, that call went through the override above
        // and ran onViewChanged, so skipping here avoids a second binding and a second initUI.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_bank_card_detail);
        }
    }
}

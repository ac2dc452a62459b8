/*
 * Fills the fields of WithdrawCashActivity before its own code needs them. onCreate first copies
 * the Intent extras into EntranceType, withdrawMinMoneyResponse and canWithdrawalAmount, then runs
 * the parent's onCreate and sets the layout last. Every setContentView overload fires the
 * notifier, whose onViewChanged looks up the views, attaches the click listeners and calls initUI.
 * The static intent methods return the matching IntentBuilder, which writes the same keys defined
 * here. setIntent repeats the extras copy for a replacement Intent.
 */
package com.hs.yjseller.fortune;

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
import com.hs.yjseller.entities.WithdrawMinMoneyResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithdrawCashActivity_ extends WithdrawCashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity as its listener during init_ and is fired after each setContentView
     * call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * These keys must stay equal to the strings the IntentBuilder writes, or the extras are never
     * found.
     */
    public static final String CAN_WITHDRAWAL_AMOUNT_EXTRA = "canWithdrawalAmount";
    public static final String ENTRANCE_TYPE_EXTRA = "getEntranceType";
    public static final String WITHDRAW_MIN_MONEY_RESPONSE_EXTRA = "withdrawMinMoneyResponse";

    public WithdrawCashActivity_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Installing this activity's notifier as the current one makes
        // registerOnViewChangedListener in init_ attach to it. The previous notifier is put back
        // afterwards, so registrations made elsewhere are not redirected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's onCreate already sees the injected extras.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Called after the notifier swap is undone; the override below then fires onViewChanged,
        // so views are bound at the very end of onCreate.
        setContentView(R.layout.activity_withdraw_cash);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after the parent call, so views are bound whichever overload sets the
     * content.
     */
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WithdrawCashActivity_$IntentBuilder_ intent(Context context)
    {
        return new WithdrawCashActivity_$IntentBuilder_(context);
    }

    public static WithdrawCashActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new WithdrawCashActivity_$IntentBuilder_(fragment);
    }

    public static WithdrawCashActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new WithdrawCashActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, a first, non-repeated press of key code 4 (back) calls
        // onBackPressed directly; the event still goes on to the parent either way.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Every field is reassigned from the current content view, and a lookup that finds nothing
        // leaves null, which the checks below tolerate.
        topTitle = (TextView)hasviews.findViewById(R.id.topTitle);
        topLeft = (TextView)hasviews.findViewById(R.id.topLeft);
        topRight = (TextView)hasviews.findViewById(R.id.topRight);
        tieLabelTxtView = (TextView)hasviews.findViewById(R.id.tieLabelTxtView);
        withdrawCashAccountLabelTxtView = (TextView)hasviews.findViewById(R.id.withdrawCashAccountLabelTxtView);
        tv_province_city = (TextView)hasviews.findViewById(R.id.tv_province_city);
        CashAccountBranchRelay = (RelativeLayout)hasviews.findViewById(R.id.CashAccountBranchRelay);
        withDrawalsTipTxtView = (TextView)hasviews.findViewById(R.id.withDrawalsTipTxtView);
        okBtn = (Button)hasviews.findViewById(R.id.okBtn_2);
        CashAccountProvinceRelay = (RelativeLayout)hasviews.findViewById(R.id.CashAccountProvinceRelay);
        layout_bottom_info = (LinearLayout)hasviews.findViewById(R.id.layout_bottom_info_2);
        bankInfoRelay = (LinearLayout)hasviews.findViewById(R.id.bankInfoRelay);
        tv_branch_name = (TextView)hasviews.findViewById(R.id.tv_branch_name);
        withdrawCashEditTxt = (EditText)hasviews.findViewById(0x7f0e062e);
        withdrawTipTxtView = (TextView)hasviews.findViewById(R.id.withdrawTipTxtView);
        bindRelay = hasviews.findViewById(0x7f0e062f);
        withdrawCashAccountTxtView = (TextView)hasviews.findViewById(0x7f0e0632);
        titleTxtView = (TextView)hasviews.findViewById(R.id.titleTxtView);
        backBtn = (Button)hasviews.findViewById(0x7f0e00ac);
        // A listener is attached only where the layout contains that view, and each listener is
        // given this activity.
        if(CashAccountProvinceRelay != null)
            CashAccountProvinceRelay.setOnClickListener(new ProvinceClickListener(this));
        if(bindRelay != null)
            bindRelay.setOnClickListener(new BankBindClickListener(this));
        if(CashAccountBranchRelay != null)
            CashAccountBranchRelay.setOnClickListener(new BranchClickListener(this));
        if(okBtn != null)
            okBtn.setOnClickListener(new OkClickListener(this));
        // initUI runs only after all view fields and listeners are in place.
        initUI();
    }

    private void injectExtras_()
    {
        android.os.Bundle bundle = getIntent().getExtras();
        // With no extras bundle all three fields keep their values; a missing key leaves only that
        // field unchanged.
        if(bundle != null)
        {
            if(bundle.containsKey("getEntranceType"))
                EntranceType = bundle.getInt("getEntranceType");
            if(bundle.containsKey("withdrawMinMoneyResponse"))
                withdrawMinMoneyResponse = (WithdrawMinMoneyResponse)bundle.getSerializable("withdrawMinMoneyResponse");
            if(bundle.containsKey("canWithdrawalAmount"))
                canWithdrawalAmount = bundle.getString("canWithdrawalAmount");
        }
    }

    /**
     * A replacement Intent overwrites only the fields whose keys it carries; views are not rebound
     * here.
     */
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
    }
}

/*
 * Connects the add-bank-card screen to AndroidAnnotations with static intent builders. It copies
 * the paymentPassword extra into the parent's password field and binds the three title-bar views
 * before initUI. onCreate swaps in its own notifier, registers and injects, runs the parent's
 * onCreate, restores the notifier and sets the layout. The notify call inside setContentView
 * triggers onViewChanged.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class AppendBankCardActivity_ extends AppendBankCardActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public static final String PASSWORD_EXTRA = "paymentPassword";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static AppendBankCardActivity_$IntentBuilder_ intent(Context context)
    {
        return new AppendBankCardActivity_$IntentBuilder_(context);
    }

    public static AppendBankCardActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new AppendBankCardActivity_$IntentBuilder_(fragment);
    }

    public static AppendBankCardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new AppendBankCardActivity_$IntentBuilder_(fragment);
    }

    /**
     * This runs before super.onCreate, so password is already filled when the parent's onCreate
     * runs.
     */
    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Missing extras or a missing key leave password unchanged; a key stored with a null value
     * sets it to null.
     */
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("paymentPassword"))
            {
                password = bundle.getString("paymentPassword");
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first back press (repeat count 0) calls onBackPressed directly;
        // the key event still passes on to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    /**
     * Only the top bar is bound here, and initUI comes last so these fields are assigned when it
     * runs.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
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
     * A new intent passed here re-injects password from its own extras.
     */
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
    }

    public void onCreate(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is unconditional, so if the parent's onCreate also set content, onViewChanged
        // and initUI run twice.
        setContentView(R.layout.activity_append_bank_card);
    }
}

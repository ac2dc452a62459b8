package com.hs.yjseller.icenter.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.entities.BankCard;

/**
 * Subclass that injects the bankCard and action extras and then runs initUI (the screen has no
 * layout, so there are no views to wait for). Start this class, not PaymentPasswordTransitActivity.
 */
public final class PaymentPasswordTransitActivity_ extends PaymentPasswordTransitActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectExtras_();
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_BANK_CARD)) {
                bankCard = (BankCard) extras_.getSerializable(EXTRA_BANK_CARD);
            }
            if (extras_.containsKey(EXTRA_ACTION)) {
                action = extras_.getString(EXTRA_ACTION);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, PaymentPasswordTransitActivity_.class);
        }
    }
}

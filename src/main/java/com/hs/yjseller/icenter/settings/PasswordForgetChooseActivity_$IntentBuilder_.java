package com.hs.yjseller.icenter.settings;

import android.content.Context;

/**
 * Builds the launch intent for PasswordForgetChooseActivity_; the card list goes in as the
 * "bankCardList" extra.
 */
public class PasswordForgetChooseActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<PasswordForgetChooseActivity_$IntentBuilder_> {

    public PasswordForgetChooseActivity_$IntentBuilder_(Context context) {
        super(context, PasswordForgetChooseActivity_.class);
    }
}

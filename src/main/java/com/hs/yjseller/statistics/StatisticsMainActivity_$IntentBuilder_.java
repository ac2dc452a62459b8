/*
 * Builds intents that open StatisticsMainActivity_, the class that
 * StatisticsMainActivity.startActivity also targets, on AndroidAnnotations' intent builder base.
 */
package com.hs.yjseller.statistics;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class StatisticsMainActivity_$IntentBuilder_ extends ActivityIntentBuilder<StatisticsMainActivity_$IntentBuilder_> {

    public StatisticsMainActivity_$IntentBuilder_(Context context) {
        super(context, StatisticsMainActivity_.class);
    }
}

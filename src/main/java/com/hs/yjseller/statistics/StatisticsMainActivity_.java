/*
 * StatisticsMainActivity.startActivity launches this class; intent returns a builder aimed at it.
 */
package com.hs.yjseller.statistics;

import android.content.Context;

public final class StatisticsMainActivity_ extends StatisticsMainActivity {

    public static StatisticsMainActivity_$IntentBuilder_ intent(Context context) {
        return new StatisticsMainActivity_$IntentBuilder_(context);
    }
}

/*
 * Gives fragments an intent builder for FortuneMainActivity_, bound to the calling fragment.
 */
package com.hs.yjseller.fortune;

import android.support.v4.app.Fragment;

public final class FortuneMainActivity_ extends FortuneMainActivity {

    public static FortuneMainActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FortuneMainActivity_$IntentBuilder_(fragment);
    }
}

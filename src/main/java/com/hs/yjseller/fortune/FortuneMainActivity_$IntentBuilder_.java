/*
 * Builds an intent for FortuneMainActivity_ using the fragment's activity as context.
 * startForResult launches it through the fragment, so the result comes back to that fragment's
 * onActivityResult.
 */
package com.hs.yjseller.fortune;

import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Starts FortuneMainActivity_ from a fragment; results go back to that fragment.
 */
public class FortuneMainActivity_$IntentBuilder_ extends ActivityIntentBuilder<FortuneMainActivity_$IntentBuilder_> {
    private final Fragment fragment_;

    public FortuneMainActivity_$IntentBuilder_(Fragment fragment) {
        // getActivity() returns null before the fragment is attached, and that null would be
        // passed on as the context.
        super(fragment.getActivity(), FortuneMainActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        fragment_.startActivityForResult(intent, requestCode);
    }
}

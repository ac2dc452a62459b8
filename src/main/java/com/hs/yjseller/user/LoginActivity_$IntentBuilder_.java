/*
 * Builds the intent that opens LoginActivity_ from a Context, a platform Fragment or a support
 * Fragment. Each constructor keeps at most one fragment and takes its host activity as the
 * context.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;

public class LoginActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public LoginActivity_$IntentBuilder_(Context context) {
        super(context, LoginActivity_.class);
    }

    public LoginActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), LoginActivity_.class);
        this.fragment_ = fragment;
    }

    public LoginActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), LoginActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment stored, the fragment starts the activity so its own onActivityResult
        // receives the request code; otherwise the base builder starts it.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds and launches the Intent for RegisterStepTwoActivity_. Built from a platform or support
 * Fragment, it uses the fragment's host activity as context and keeps the fragment, so
 * startForResult sends the result to that fragment. Built from a Context, it lets
 * ActivityIntentBuilder do the launch.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterStepTwoActivity_$IntentBuilder_ extends ActivityIntentBuilder<RegisterStepTwoActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RegisterStepTwoActivity_$IntentBuilder_(Context context) {
        super(context, RegisterStepTwoActivity_.class);
    }

    public RegisterStepTwoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RegisterStepTwoActivity_.class);
        this.fragment_ = fragment;
    }

    public RegisterStepTwoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterStepTwoActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field, so at most one branch applies; with
        // none set, the base class starts the activity.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds and launches the intent that opens ForgetPwdActivity_, from a Context, a platform
 * Fragment or a support Fragment. Each constructor stores at most one fragment and takes that
 * fragment's host activity as the context. startForResult uses the stored fragment so the result
 * returns to that fragment rather than to its host activity.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;

public class ForgetPwdActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ForgetPwdActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ForgetPwdActivity_$IntentBuilder_(Context context) {
        super(context, ForgetPwdActivity_.class);
    }

    public ForgetPwdActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ForgetPwdActivity_.class);
        this.fragment_ = fragment;
    }

    public ForgetPwdActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ForgetPwdActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Checks the support fragment first, then the platform one; with neither, the base builder
        // starts the activity from its context.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Creates the intent that opens LoginCaptchaActivity_. The Context constructor starts from that
 * context, while the two fragment constructors use the fragment's activity as the context and
 * remember the fragment for startForResult.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;

public class LoginCaptchaActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginCaptchaActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public LoginCaptchaActivity_$IntentBuilder_(Context context) {
        super(context, LoginCaptchaActivity_.class);
    }

    public LoginCaptchaActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), LoginCaptchaActivity_.class);
        this.fragment_ = fragment;
    }

    public LoginCaptchaActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), LoginCaptchaActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins over the platform fragment; each builder sets at most one of
        // them, and with neither the base class launches from the stored context.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

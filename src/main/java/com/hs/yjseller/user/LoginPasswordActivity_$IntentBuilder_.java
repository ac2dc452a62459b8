/*
 * Builds the Intent that opens LoginPasswordActivity_ and starts it. Built from a platform or
 * support Fragment, it takes that fragment's host activity as its context and keeps the fragment,
 * so startForResult launches through the fragment and the result comes back to it. Built from a
 * Context, it leaves the launch to ActivityIntentBuilder.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LoginPasswordActivity_$IntentBuilder_ extends ActivityIntentBuilder<LoginPasswordActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public LoginPasswordActivity_$IntentBuilder_(Context context) {
        super(context, LoginPasswordActivity_.class);
    }

    public LoginPasswordActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), LoginPasswordActivity_.class);
        this.fragment_ = fragment;
    }

    public LoginPasswordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), LoginPasswordActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is tested first, though each constructor sets at most one of the
        // two fields.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds the Intent that opens RegisterActivity_, with an optional phone number extra. Built from
 * a platform or support Fragment, it takes the fragment's host activity as context and keeps the
 * fragment, so startForResult returns the result there. Built from a Context, it lets
 * ActivityIntentBuilder start it.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RegisterActivity_$IntentBuilder_ extends ActivityIntentBuilder<RegisterActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RegisterActivity_$IntentBuilder_(Context context) {
        super(context, RegisterActivity_.class);
    }

    public RegisterActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RegisterActivity_.class);
        this.fragment_ = fragment;
    }

    public RegisterActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RegisterActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Stores the value under "phoneNum", the key RegisterActivity_.injectExtras_ reads into
     * mPhone, and returns the builder for chaining.
     */
    public RegisterActivity_$IntentBuilder_ mPhoneNum(String mPhoneNum) {
        return super.extra("phoneNum", mPhoneNum);
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins if set; with neither fragment set, the base class launches.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds the intent that opens PolicyActivity_ and lets the caller pick the page through bPolicy.
 * A builder made from a fragment routes startForResult back to that fragment.
 */
package com.hs.yjseller.icenter.aboutus;

import android.app.Fragment;
import android.content.Context;

public class PolicyActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<PolicyActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport;
    private Fragment fragment;

    public PolicyActivity_$IntentBuilder_(Context context) {
        super(context, PolicyActivity_.class);
    }

    public PolicyActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PolicyActivity_.class);
        this.fragment = fragment;
    }

    public PolicyActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PolicyActivity_.class);
        this.fragmentSupport = fragment;
    }

    /**
     * Stores the value as an int extra under RegisterPolicy, the key PolicyActivity_ reads back as
     * B_POLICY_EXTRA. For example, intent(context).bPolicy(1) opens the register policy page. It
     * returns this builder for chaining.
     */
    public PolicyActivity_$IntentBuilder_ bPolicy(int bPolicy) {
        return super.extra("RegisterPolicy", bPolicy);
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment takes precedence, then a platform fragment, and otherwise the base
        // builder starts from its Context. That choice decides where onActivityResult is
        // delivered.
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

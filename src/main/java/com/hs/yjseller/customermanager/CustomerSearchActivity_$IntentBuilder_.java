/*
 * Builds the Intent for CustomerSearchActivity_ and starts it from a Context, a platform Fragment
 * or a support Fragment. Any result is sent back to the fragment that started it.
 */
package com.hs.yjseller.customermanager;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CustomerSearchActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CustomerSearchActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public CustomerSearchActivity_$IntentBuilder_(Context context) {
        super(context, CustomerSearchActivity_.class);
    }

    public CustomerSearchActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The attached fragment's host activity is used as the Context for the Intent.
        super(fragment.getActivity(), CustomerSearchActivity_.class);
        this.fragment = fragment;
    }

    public CustomerSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CustomerSearchActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is tried first and the platform fragment next. Otherwise the base
        // builder starts the activity from the Context.
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

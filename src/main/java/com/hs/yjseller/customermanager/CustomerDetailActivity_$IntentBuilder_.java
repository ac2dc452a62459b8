/*
 * Builds the Intent for CustomerDetailActivity_, optionally carrying a user id. It starts the
 * activity from a Context, a platform Fragment or a support Fragment, so any result returns to
 * that caller.
 */
package com.hs.yjseller.customermanager;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CustomerDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CustomerDetailActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public CustomerDetailActivity_$IntentBuilder_(Context context) {
        super(context, CustomerDetailActivity_.class);
    }

    public CustomerDetailActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), CustomerDetailActivity_.class);
        this.fragment = fragment;
    }

    public CustomerDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CustomerDetailActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is tried first, then a platform fragment, then the base builder's
        // Context.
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

    public CustomerDetailActivity_$IntentBuilder_ user_id(String user_id) {
        // Stores the value under "user_id", the same key CustomerDetailActivity_ reads through
        // USER_ID_EXTRA. It returns the builder so calls can be chained.
        return super.extra("user_id", user_id);
    }

}

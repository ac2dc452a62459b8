/*
 * Builds intents for BaseActivity_ from a Context, a platform Fragment or a support Fragment. It
 * remembers which fragment, if any, it was created from, so that a started activity reports its
 * result back to that fragment.
 */
package com.hs.yjseller.base;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BaseActivity_$IntentBuilder_
    extends ActivityIntentBuilder<BaseActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public BaseActivity_$IntentBuilder_(Context context) {
        super(context, BaseActivity_.class);
    }


    public BaseActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment must be attached, because the builder takes its context from getActivity().
        super(fragment.getActivity(), BaseActivity_.class);
        fragment_ = fragment;
    }

    public BaseActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BaseActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Launches from the support fragment first, then from the platform fragment, and otherwise
     * falls back to the context-based launch. As a result, onActivityResult arrives on the
     * fragment that created the builder.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

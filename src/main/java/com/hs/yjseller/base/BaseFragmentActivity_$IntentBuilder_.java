/*
 * Intent builder for BaseFragmentActivity_ that can be created from a Context, a platform Fragment
 * or a support Fragment. It keeps the originating fragment so a launched activity returns its
 * result to it.
 */
package com.hs.yjseller.base;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BaseFragmentActivity_$IntentBuilder_ 
    extends ActivityIntentBuilder<BaseFragmentActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private android.app.Fragment fragment_;

    public BaseFragmentActivity_$IntentBuilder_(Context context) {
        super(context, BaseFragmentActivity_.class);
    }

    public BaseFragmentActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // getActivity() supplies the context, so the fragment has to be attached when the builder
        // is created.
        super(fragment.getActivity(), BaseFragmentActivity_.class);
        fragment_ = fragment;
    }

    public BaseFragmentActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BaseFragmentActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins over the platform fragment, and only when neither is set does
        // the plain context launch run. The request code then comes back to that fragment's
        // onActivityResult.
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

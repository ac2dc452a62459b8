/*
 * Builds the launch intent for ResetPwdActivity_ and starts it for a result from whichever caller
 * built it: a support fragment, a platform fragment, or otherwise the plain context through the
 * base builder.
 */
package com.hs.yjseller.user;

import android.content.Context;

public class ResetPwdActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder < ResetPwdActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment fragmentSupport_;
    private android.app.Fragment fragment_;

    public ResetPwdActivity_$IntentBuilder_(Context context) {
        super(context, ResetPwdActivity_.class);
    }

    public ResetPwdActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ResetPwdActivity_.class);
        fragmentSupport_ = fragment;
    }

    public ResetPwdActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), ResetPwdActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first. Starting through a fragment sends the result to
        // that fragment's onActivityResult, and the base builder is used only when neither
        // fragment was given.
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

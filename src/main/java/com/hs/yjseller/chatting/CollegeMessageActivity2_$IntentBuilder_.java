/*
 * Builds the intent that opens CollegeMessageActivity2_, created from a Context, a platform
 * Fragment or a support Fragment. startForResult launches through the support fragment if one was
 * given, otherwise through the platform fragment, otherwise through the base builder, so the
 * result goes back to the fragment that started it.
 */
package com.hs.yjseller.chatting;

import android.content.Context;

public class CollegeMessageActivity2_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeMessageActivity2_$IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    /**
     * No fragment is stored, so startForResult falls through to the base builder.
     */
    public CollegeMessageActivity2_$IntentBuilder_(Context context) {
        super(context, CollegeMessageActivity2_.class);
    }

    public CollegeMessageActivity2_$IntentBuilder_(android.app.Fragment fragment) {
        // fragment.getActivity() supplies the context, so the fragment must be attached to an
        // activity when the builder is made.
        super(fragment.getActivity(), CollegeMessageActivity2_.class);
        fragment_ = fragment;
    }

    public CollegeMessageActivity2_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CollegeMessageActivity2_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

/*
 * Builds the intent that opens CollegeMessageActivity_, from a Context, a platform Fragment or a
 * support Fragment. In startForResult the support fragment takes priority, then the platform
 * fragment, then the base builder, so a fragment that started the screen receives its result.
 */
package com.hs.yjseller.chatting;

import android.content.Context;

public class CollegeMessageActivity_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeMessageActivity_$IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    /**
     * No fragment is kept, so startForResult uses the base builder.
     */
    public CollegeMessageActivity_$IntentBuilder_(Context context) {
        super(context, CollegeMessageActivity_.class);
    }

    public CollegeMessageActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The context comes from fragment.getActivity(), so the fragment must already be attached
        // to an activity.
        super(fragment.getActivity(), CollegeMessageActivity_.class);
        fragment_ = fragment;
    }

    public CollegeMessageActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CollegeMessageActivity_.class);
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

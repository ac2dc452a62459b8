/*
 * Builds the intent that opens CollegeMessageActivity_old_, from a Context, a platform Fragment or
 * a support Fragment. startForResult goes through the support fragment first, then the platform
 * fragment, and otherwise the base builder, so the result returns to the fragment that launched
 * the screen.
 */
package com.hs.yjseller.chatting;

import android.content.Context;

public class CollegeMessageActivity_old_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CollegeMessageActivity_old_$IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    /**
     * Without a fragment, startForResult falls back to the base builder.
     */
    public CollegeMessageActivity_old_$IntentBuilder_(Context context) {
        super(context, com.hs.yjseller.chatting.CollegeMessageActivity_old_.class);
    }

    public CollegeMessageActivity_old_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's activity is used as context, so the fragment must be attached when the
        // builder is created.
        super(fragment.getActivity(), com.hs.yjseller.chatting.CollegeMessageActivity_old_.class);
        fragment_ = fragment;
    }

    public CollegeMessageActivity_old_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), com.hs.yjseller.chatting.CollegeMessageActivity_old_.class);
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

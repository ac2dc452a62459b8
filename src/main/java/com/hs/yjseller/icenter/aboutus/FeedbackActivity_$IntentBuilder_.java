/*
 * Builds the launch Intent for FeedbackActivity_ from a Context, a platform Fragment or a support
 * Fragment. It starts that screen for a result through whichever fragment was given, so the result
 * comes back to that fragment.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Context;

public class FeedbackActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<FeedbackActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private android.app.Fragment fragment_;

    public FeedbackActivity_$IntentBuilder_(Context context) {
        super(context, FeedbackActivity_.class);
    }

    public FeedbackActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment must already be attached, because its getActivity() supplies the context
        // for the Intent.
        super(fragment.getActivity(), FeedbackActivity_.class);
        fragment_ = fragment;
    }

    public FeedbackActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), FeedbackActivity_.class);
        fragmentSupport_ = fragment;
    }

    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field. The support fragment is checked first,
        // and when both fields are null the base builder starts the Intent from its own context.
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

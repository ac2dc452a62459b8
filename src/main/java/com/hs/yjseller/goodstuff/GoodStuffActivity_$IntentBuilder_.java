/*
 * Builds an Intent for GoodStuffActivity_ from a Context, a platform Fragment or a support
 * Fragment; for a fragment, the context is its activity. startForResult launches through whichever
 * fragment was given so the result returns to it, and with neither it uses the base builder.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;

public class GoodStuffActivity_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodStuffActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public GoodStuffActivity_$IntentBuilder_(Context context) {
        super(context, GoodStuffActivity_.class);
    }

    public GoodStuffActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GoodStuffActivity_.class);
        fragment_ = fragment;
    }

    public GoodStuffActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GoodStuffActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field, so at most one branch here applies.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        }  else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        }  else {
            super.startForResult(requestCode);
        }
    }

}

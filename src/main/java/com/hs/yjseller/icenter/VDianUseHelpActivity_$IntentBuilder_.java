/*
 * Builds the launch intent for VDianUseHelpActivity_. A builder made from a fragment uses that
 * fragment's activity as context and remembers the fragment, so a for-result start can report back
 * to it.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class VDianUseHelpActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<VDianUseHelpActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport;
    private Fragment fragment;

    public VDianUseHelpActivity_$IntentBuilder_(Context context) {
        super(context, VDianUseHelpActivity_.class);
    }

    public VDianUseHelpActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), VDianUseHelpActivity_.class);
        this.fragment = fragment;
    }

    public VDianUseHelpActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), VDianUseHelpActivity_.class);
        this.fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The order of checks is support fragment, then platform fragment, then the Context start
        // of the base builder. Exactly one receiver of the result is chosen.
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

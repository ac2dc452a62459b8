/*
 * Builds the launch intent for VDianCommunityActivity_ from a Context, a platform Fragment or a
 * support Fragment. The fragment constructors take their context from the fragment's activity and
 * keep the fragment, so startForResult can deliver the result to that fragment instead of the
 * activity.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class VDianCommunityActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<VDianCommunityActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport;
    private Fragment fragment;

    public VDianCommunityActivity_$IntentBuilder_(Context context) {
        super(context, VDianCommunityActivity_.class);
    }

    public VDianCommunityActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), VDianCommunityActivity_.class);
        this.fragment = fragment;
    }

    public VDianCommunityActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), VDianCommunityActivity_.class);
        this.fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is checked before a platform fragment. With neither, the base builder
        // starts the activity from the Context, so the result goes to that activity's
        // onActivityResult.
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

/*
 * Creates the intent that opens ClauseActivity_. A builder made from a fragment stores that
 * fragment and takes its activity as the context, so startForResult can route the result back to
 * the caller.
 */
package com.hs.yjseller.icenter.aboutus;

import android.app.Fragment;
import android.content.Context;

public class ClauseActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ClauseActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport;
    private Fragment fragment;

    public ClauseActivity_$IntentBuilder_(Context context) {
        super(context, ClauseActivity_.class);
    }

    public ClauseActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ClauseActivity_.class);
        this.fragment = fragment;
    }

    public ClauseActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ClauseActivity_.class);
        this.fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Chooses who starts the activity and so receives the result: a support fragment if one
        // was given, otherwise a platform fragment, otherwise the base builder's Context.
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

/*
 * Builds the launch intent for CollecctionStepOneActivity_ and starts it from a Context, a
 * platform Fragment or a support Fragment.
 */
package com.hs.yjseller.collection;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CollecctionStepOneActivity_$IntentBuilder_ extends ActivityIntentBuilder<CollecctionStepOneActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CollecctionStepOneActivity_$IntentBuilder_(Context context) {
        super(context, CollecctionStepOneActivity_.class);
    }

    public CollecctionStepOneActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CollecctionStepOneActivity_.class);
        fragment_ = fragment;
    }

    public CollecctionStepOneActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CollecctionStepOneActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Starts through the stored fragment when there is one, support fragment first, so the result
     * goes to that fragment's onActivityResult. Otherwise the base builder starts it from the
     * context.
     */
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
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

/*
 * Builds the Intent that opens MoveHouseActivity_ from a Context, a framework Fragment or a
 * support Fragment, and for startForResult sends the request through the fragment it was built
 * from so that fragment gets the result.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MoveHouseActivity_$IntentBuilder_ extends ActivityIntentBuilder<MoveHouseActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public MoveHouseActivity_$IntentBuilder_(Context context) {
        super(context, MoveHouseActivity_.class);
    }

    public MoveHouseActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment must be attached, because getActivity supplies the builder's context.
        super(fragment.getActivity(), MoveHouseActivity_.class);
        fragment_ = fragment;
    }

    public MoveHouseActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), MoveHouseActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Support fragment first, then framework fragment, then the builder's own start; the
     * constructor used sets at most one fragment field.
     */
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

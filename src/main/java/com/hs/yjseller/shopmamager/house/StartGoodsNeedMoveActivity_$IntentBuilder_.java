/*
 * Builds the Intent that opens StartGoodsNeedMoveActivity_ from a Context, a framework Fragment or
 * a support Fragment, and for startForResult sends the request through the fragment it was built
 * from so that fragment receives the result.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class StartGoodsNeedMoveActivity_$IntentBuilder_ extends ActivityIntentBuilder<StartGoodsNeedMoveActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public StartGoodsNeedMoveActivity_$IntentBuilder_(Context context) {
        super(context, StartGoodsNeedMoveActivity_.class);
    }

    public StartGoodsNeedMoveActivity_$IntentBuilder_(Fragment fragment) {
        // Requires an attached fragment, as getActivity gives the builder its context.
        super(fragment.getActivity(), StartGoodsNeedMoveActivity_.class);
        fragment_ = fragment;
    }

    public StartGoodsNeedMoveActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), StartGoodsNeedMoveActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * The order is support fragment, then framework fragment, then the builder's own start.
     */
    public void startForResult(int requestCode) {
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

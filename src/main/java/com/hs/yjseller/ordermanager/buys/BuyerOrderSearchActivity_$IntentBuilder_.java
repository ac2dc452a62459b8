/*
 * Builds the Intent that opens BuyerOrderSearchActivity_ and routes startForResult through the
 * fragment it was created from. It defines no extra setters, and the activity reads no extras.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

public class BuyerOrderSearchActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyerOrderSearchActivity_$IntentBuilder_> {


    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BuyerOrderSearchActivity_$IntentBuilder_(Context context) {
        super(context, BuyerOrderSearchActivity_.class);
    }

    public BuyerOrderSearchActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderSearchActivity_.class);
        fragment_ = fragment;
    }

    public BuyerOrderSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderSearchActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is preferred, then the framework fragment. With neither set, the
        // base builder starts the activity from its context.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

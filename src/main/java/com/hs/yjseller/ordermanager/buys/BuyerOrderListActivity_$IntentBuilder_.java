/*
 * Builds the Intent that opens BuyerOrderListActivity_ and chooses whether a Fragment, a support
 * Fragment or the base builder launches it for a result. The defaultTabIndex setter passes an int
 * that the activity reads back under the same key.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

public class BuyerOrderListActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyerOrderListActivity_$IntentBuilder_> {


    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BuyerOrderListActivity_$IntentBuilder_(Context context) {
        super(context, BuyerOrderListActivity_.class);
    }

    public BuyerOrderListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderListActivity_.class);
        fragment_ = fragment;
    }

    public BuyerOrderListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderListActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Support fragment first, then framework fragment, then the builder's own context. Each
        // constructor sets at most one of these fields.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored as an int under defaultTabIndex. The activity reads it with getInt only when this key
     * is present.
     */
    public BuyerOrderListActivity_$IntentBuilder_ defaultTabIndex(int defaultTabIndex) {
        return super.extra("defaultTabIndex", defaultTabIndex);
    }
}

/*
 * Builds the Intent that opens BuyerOrderInfoDetailActivity_ and routes startForResult through the
 * fragment it was made from, if any. The two setters write orderInfo and isFromEarnTask under the
 * key strings that the activity's injectExtras_ reads back. Each setter returns this builder, so
 * calls can be chained before starting.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.OrderInfo;

public class BuyerOrderInfoDetailActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyerOrderInfoDetailActivity_$IntentBuilder_> {


    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BuyerOrderInfoDetailActivity_$IntentBuilder_(Context context) {
        super(context, BuyerOrderInfoDetailActivity_.class);
    }

    public BuyerOrderInfoDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderInfoDetailActivity_.class);
        fragment_ = fragment;
    }

    public BuyerOrderInfoDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BuyerOrderInfoDetailActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins if set. Only one of the two fields is ever assigned by a given
        // constructor, and with neither set the base builder starts from its context.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public BuyerOrderInfoDetailActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }

    /**
     * Stored as a boolean under isFromEarnTask. If this is never called the key is absent, and the
     * activity keeps that field's earlier value.
     */
    public BuyerOrderInfoDetailActivity_$IntentBuilder_ isFromEarnTask(boolean isFromEarnTask) {
        return super.extra("isFromEarnTask", isFromEarnTask);
    }
}

/*
 * Builds the Intent that opens BuyerEvaluationActivity_ and decides who launches it. A builder
 * made from a Fragment or support Fragment keeps that fragment, so startForResult sends the result
 * back to it. A builder made from a plain Context falls back to the base builder. The orderInfo
 * setter stores the order under the key that the activity's injectExtras_ reads.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.OrderInfo;

public class BuyerEvaluationActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyerEvaluationActivity_$IntentBuilder_> {


    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BuyerEvaluationActivity_$IntentBuilder_(Context context) {
        super(context, BuyerEvaluationActivity_.class);
    }

    public BuyerEvaluationActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), BuyerEvaluationActivity_.class);
        fragment_ = fragment;
    }

    public BuyerEvaluationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BuyerEvaluationActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first. Each constructor sets at most one of the two
        // fields. Starting from a fragment delivers the result to that fragment's
        // onActivityResult.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public BuyerEvaluationActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }
}

/*
 * Builds the intent that opens OrderMessageActivity_ from a Context, a framework Fragment or a
 * support Fragment. The fragment constructors take their context from fragment.getActivity() and
 * keep the fragment, so that startForResult launches through that fragment and the result goes
 * back to it.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class OrderMessageActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderMessageActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public OrderMessageActivity_$IntentBuilder_(Context context) {
        super(context, OrderMessageActivity_.class);
    }

    public OrderMessageActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity_.class);
        this.fragment_ = fragment;
    }

    public OrderMessageActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins over the framework fragment; with neither,
        // ActivityIntentBuilder starts the activity through its context.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

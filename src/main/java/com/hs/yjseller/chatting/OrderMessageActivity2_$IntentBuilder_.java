/*
 * Builds the intent that opens OrderMessageActivity2_ from a Context, a framework Fragment or a
 * support Fragment. The fragment constructors take their context from fragment.getActivity() and
 * keep the fragment, so that startForResult launches through that fragment and the result goes
 * back to it.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class OrderMessageActivity2_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderMessageActivity2_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public OrderMessageActivity2_$IntentBuilder_(Context context) {
        super(context, OrderMessageActivity2_.class);
    }

    public OrderMessageActivity2_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity2_.class);
        this.fragment_ = fragment;
    }

    public OrderMessageActivity2_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity2_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the framework fragment; with neither, the
        // launch goes through the context path of ActivityIntentBuilder.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

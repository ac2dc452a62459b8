/*
 * Builds the intent that opens OrderMessageActivity_old_ from a Context, a framework Fragment or a
 * support Fragment. The fragment constructors take their context from fragment.getActivity() and
 * keep the fragment, so that startForResult launches through that fragment and the result comes
 * back to it.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class OrderMessageActivity_old_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderMessageActivity_old_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public OrderMessageActivity_old_$IntentBuilder_(Context context) {
        super(context, OrderMessageActivity_old_.class);
    }

    public OrderMessageActivity_old_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity_old_.class);
        this.fragment_ = fragment;
    }

    public OrderMessageActivity_old_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), OrderMessageActivity_old_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is tried first, then the framework fragment; only when neither was
        // given does ActivityIntentBuilder start the activity from its context.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

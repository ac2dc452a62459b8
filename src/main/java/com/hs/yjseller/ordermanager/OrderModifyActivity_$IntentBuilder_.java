/*
 * Builds the Intent that opens OrderModifyActivity_, carrying position as an int, isModifyShipping
 * as a boolean and orderInfo as a Serializable. The keys match the ones that activity reads back
 * in injectExtras_. Each setter returns the builder for chaining. A Fragment constructor takes its
 * context from getActivity(), so the fragment must be attached.
 */
package com.hs.yjseller.ordermanager;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.OrderInfo;

public class OrderModifyActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderModifyActivity_$IntentBuilder_> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public OrderModifyActivity_$IntentBuilder_(Context context) {
        super(context, OrderModifyActivity_.class);
    }

    public OrderModifyActivity_$IntentBuilder_(Fragment fragment2) {
        super(fragment2.getActivity(), OrderModifyActivity_.class);
        this.fragment = fragment2;
    }

    public OrderModifyActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment2) {
        super(supportFragment2.getActivity(), OrderModifyActivity_.class);
        this.supportFragment = supportFragment2;
    }

    @Override
    public void startForResult(int i) {
        // Requests built from a fragment start through that fragment so its onActivityResult gets
        // the result. The support fragment is checked first.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, i);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, i);
        } else {
            super.startForResult(i);
        }
    }

    public OrderModifyActivity_$IntentBuilder_ position(int i) {
        return super.extra("position", i);
    }

    public OrderModifyActivity_$IntentBuilder_ isModifyShipping(boolean z) {
        // Stored as a boolean so that the activity's getBoolean reads it back.
        return super.extra("isModifyShipping", z);
    }

    public OrderModifyActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }
}

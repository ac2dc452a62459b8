/*
 * Builds the Intent that opens OrderInfoDetailActivity_ and fills in the four extras that activity
 * reads back in injectExtras_, using the same key strings. A caller picks a constructor for a
 * Context, a framework Fragment or a support Fragment. The caller then chains the extra setters,
 * each of which returns the builder, and starts the activity.
 */
package com.hs.yjseller.ordermanager;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.OrderInfo;

public class OrderInfoDetailActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderInfoDetailActivity_$IntentBuilder_> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public OrderInfoDetailActivity_$IntentBuilder_(Context context) {
        super(context, OrderInfoDetailActivity_.class);
    }

    /**
     * The fragment's getActivity() becomes the context, so the fragment must be attached when this
     * runs. The fragment is kept so that startForResult can route through it.
     */
    public OrderInfoDetailActivity_$IntentBuilder_(Fragment fragment2) {
        super(fragment2.getActivity(), OrderInfoDetailActivity_.class);
        this.fragment = fragment2;
    }

    public OrderInfoDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment2) {
        super(supportFragment2.getActivity(), OrderInfoDetailActivity_.class);
        this.supportFragment = supportFragment2;
    }

    @Override
    public void startForResult(int i) {
        // The support fragment is tried before the framework one. Starting through a fragment
        // sends the result to that fragment's onActivityResult rather than to the host activity's.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, i);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, i);
        } else {
            super.startForResult(i);
        }
    }

    public OrderInfoDetailActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }

    public OrderInfoDetailActivity_$IntentBuilder_ orderNo(String str) {
        return super.extra("orderNo", str);
    }

    public OrderInfoDetailActivity_$IntentBuilder_ position(int i) {
        return super.extra("position", i);
    }

    public OrderInfoDetailActivity_$IntentBuilder_ billAllListId(String str) {
        return super.extra("billAllListId", str);
    }
}

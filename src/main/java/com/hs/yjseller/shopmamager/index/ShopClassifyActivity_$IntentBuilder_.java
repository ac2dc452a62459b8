/*
 * Builds the launch Intent for ShopClassifyActivity_ from a Context, a framework Fragment or a
 * support Fragment. It adds the boolean and aid extras that ShopClassifyActivity_.injectExtras_
 * reads back. startForResult sends the request through the fragment when a fragment built the
 * builder, so the result returns to that fragment.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopClassifyActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopClassifyActivity_$IntentBuilder_>
{

    /**
     * Set only by the matching constructor; both stay null when the builder is made from a
     * Context.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ShopClassifyActivity_$IntentBuilder_(Context context) {
        super(context, ShopClassifyActivity_.class);
    }

    public ShopClassifyActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), ShopClassifyActivity_.class);
        this.fragment = fragment;
    }

    public ShopClassifyActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopClassifyActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * The order is support fragment, then framework fragment, then the base builder with the
     * context.
     */
    public void startForResult(int requestCode) {
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    public ShopClassifyActivity_$IntentBuilder_ isFrom(boolean isFrom) {
        // The method name differs from the key: isFrom(true) stores true under "fromSearchResult",
        // which matches IS_FROM_EXTRA.
        return super.extra("fromSearchResult", isFrom);
    }

    public ShopClassifyActivity_$IntentBuilder_ aid(String aid) {
        // Example: aid("42") stores the string under "aid", and injectExtras_ reads it back with
        // getString.
        return super.extra("aid", aid);
    }

}

/*
 * Builds the Intent that opens ShopDecorationActivity_ from a Context, a platform Fragment or a
 * support Fragment. startForResult sends it through the support fragment first, then the platform
 * fragment, and otherwise through the base builder, so the result goes back to whatever created
 * the builder.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;

public class ShopDecorationActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder< ShopDecorationActivity_$IntentBuilder_ >
{

    /**
     * At most one of these is set, by the matching constructor; both stay null when the builder is
     * made from a Context.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    private android.app.Fragment fragment_;

    public ShopDecorationActivity_$IntentBuilder_(Context context) {
        super(context, ShopDecorationActivity_ .class);
    }

    public ShopDecorationActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), ShopDecorationActivity_ .class);
        fragment_ = fragment;
    }

    public ShopDecorationActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopDecorationActivity_ .class);
        fragmentSupport_ = fragment;
    }

    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

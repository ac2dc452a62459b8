/*
 * Builds the launch Intent for ShopManagerQRCodeActivity_, which reads no extras, so this builder
 * has no extra setters. The three constructors record the caller, and startForResult starts the
 * activity through that caller so the result is delivered to it.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopManagerQRCodeActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopManagerQRCodeActivity_$IntentBuilder_>
{

    /**
     * Only the constructor matching the caller sets one of these; the Context constructor leaves
     * both null.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ShopManagerQRCodeActivity_$IntentBuilder_(Context context) {
        super(context, ShopManagerQRCodeActivity_.class);
    }

    public ShopManagerQRCodeActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment needs an attached activity here, since getActivity supplies the context for
        // the Intent.
        super(fragment.getActivity(), ShopManagerQRCodeActivity_.class);
        this.fragment = fragment;
    }

    public ShopManagerQRCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopManagerQRCodeActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * A support fragment is tried first, then a framework fragment, then the base builder's
     * startForResult.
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

}

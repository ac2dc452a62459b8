/*
 * Builds the launch Intent for ShopManagerSettingActivity_ from a Context, a framework Fragment or
 * a support Fragment. No extras are added, since that activity reads none. startForResult sends
 * the request through the fragment that built the builder, if there is one, so the result returns
 * to it.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopManagerSettingActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopManagerSettingActivity_$IntentBuilder_>
{

    /**
     * At most one of these is non-null, set by the fragment constructors; both stay null for a
     * Context.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ShopManagerSettingActivity_$IntentBuilder_(Context context) {
        super(context, ShopManagerSettingActivity_.class);
    }

    public ShopManagerSettingActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // getActivity supplies the context, so the fragment must be attached to an activity at
        // this point.
        super(fragment.getActivity(), ShopManagerSettingActivity_.class);
        this.fragment = fragment;
    }

    public ShopManagerSettingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopManagerSettingActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * Precedence is support fragment, then framework fragment, then the base builder's context
     * path.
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

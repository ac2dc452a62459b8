/*
 * Builds the intent that opens ShopSettingZdqrshActivity_ and starts it, keeping the fragment it
 * was made from, if any, so that a result goes back to that fragment.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopSettingZdqrshActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopSettingZdqrshActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShopSettingZdqrshActivity_$IntentBuilder_(Context context) {
        super(context, ShopSettingZdqrshActivity_.class);
    }

    public ShopSettingZdqrshActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ShopSettingZdqrshActivity_.class);
        fragment_ = fragment;
    }

    public ShopSettingZdqrshActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopSettingZdqrshActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment; only a builder made
        // from a Context falls through to the base class, so the result reaches whoever built the
        // intent.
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

/*
 * Builds the intent that opens ShopDecorationV1_2Activity_ and launches it from a context, a
 * platform fragment or a support fragment. The fragment constructors each keep their own fragment.
 * startForResult launches through the support fragment when present, otherwise through the
 * platform fragment, and otherwise through the base builder.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

public class ShopDecorationV1_2Activity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopDecorationV1_2Activity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShopDecorationV1_2Activity_$IntentBuilder_(Fragment fragment) {
        // getActivity() returns null for a detached fragment, so build from an attached one.
        super(fragment.getActivity(), ShopDecorationV1_2Activity_.class);
        fragment_ = fragment;
    }

    public ShopDecorationV1_2Activity_$IntentBuilder_(Context context) {
        super(context, ShopDecorationV1_2Activity_.class);
    }

    public ShopDecorationV1_2Activity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopDecorationV1_2Activity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment takes priority. Each constructor sets at most one of the two
        // fields.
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

/*
 * Builds the intent that opens CloudGoodsActivity_ and launches it from a context, a platform
 * fragment or a support fragment. The fragment constructors each record their own fragment.
 * startForResult starts through the support fragment if one was given, else through the platform
 * fragment, else through the base builder.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

public class CloudGoodsActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<CloudGoodsActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CloudGoodsActivity_$IntentBuilder_(Fragment fragment) {
        // getActivity() returns null for a detached fragment, so pass a fragment that is already
        // attached.
        super(fragment.getActivity(), CloudGoodsActivity_.class);
        fragment_ = fragment;
    }

    public CloudGoodsActivity_$IntentBuilder_(Context context) {
        super(context, CloudGoodsActivity_.class);
    }

    public CloudGoodsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CloudGoodsActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins if both fields were set. Each constructor sets at most one.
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

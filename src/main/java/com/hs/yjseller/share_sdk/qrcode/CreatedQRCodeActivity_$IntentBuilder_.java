/*
 * Builds the intent that opens CreatedQRCodeActivity_ and launches it from a context, a platform
 * fragment or a support fragment. Each fragment constructor sets only its own field.
 * startForResult tries the support fragment first, then the platform fragment, and otherwise uses
 * the base builder's launch.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.app.Fragment;
import android.content.Context;

public class CreatedQRCodeActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<CreatedQRCodeActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public CreatedQRCodeActivity_$IntentBuilder_(Context context) {
        super(context, CreatedQRCodeActivity_.class);
    }

    public CreatedQRCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        // getActivity() returns null for a fragment that is not attached, so build from an
        // attached fragment.
        super(fragment.getActivity(), CreatedQRCodeActivity_.class);
        fragmentSupport_ = fragment;
    }

    public CreatedQRCodeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CreatedQRCodeActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first. Each constructor sets at most one of the two
        // fields, so the order only matters if both were somehow set.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_!= null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

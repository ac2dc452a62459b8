/*
 * Builds the intent for CreatedQRCodeActivity_ and starts it from a context, a framework fragment
 * or a support fragment.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.app.Fragment;
import android.content.Context;

public class CreatedQRCodeActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder <CreatedQRCodeActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public CreatedQRCodeActivity_$IntentBuilder_(Context context) {
        super(context, CreatedQRCodeActivity_.class);
    }

    public CreatedQRCodeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CreatedQRCodeActivity_.class);
        this.fragment = fragment;
    }

    public CreatedQRCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CreatedQRCodeActivity_.class);
        this.fragmentSupport = fragment;
    }

    /**
     * Prefers the support fragment, then the framework fragment, so the result goes to that
     * fragment's onActivityResult. With neither, the base builder starts it from the context.
     */
    @Override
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

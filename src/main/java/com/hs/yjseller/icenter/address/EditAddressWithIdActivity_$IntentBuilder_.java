/*
 * Builds the intent that opens the address-and-id edit screen, with an AddressInfo under the
 * "addressInfo" extra key. The intent can be started from a plain context or from a platform or
 * support fragment. The constructor used decides where startForResult sends the call, so the
 * result comes back to that fragment or to the context's activity.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.AddressInfo;

public class EditAddressWithIdActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<EditAddressWithIdActivity_$IntentBuilder_>
{

    /**
     * The matching constructor sets at most one of these two fields; both stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public EditAddressWithIdActivity_$IntentBuilder_(Context context)
    {
        super(context, EditAddressWithIdActivity_.class);
    }

    public EditAddressWithIdActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's host activity becomes the context, so the fragment should already be
        // attached when this runs.
        super(fragment.getActivity(), EditAddressWithIdActivity_.class);
        fragment_ = fragment;
    }

    public EditAddressWithIdActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), EditAddressWithIdActivity_.class);
        fragmentSupport_ = fragment;
    }

    public EditAddressWithIdActivity_$IntentBuilder_ info(AddressInfo addressinfo)
    {
        return super.extra("addressInfo", addressinfo);
    }

    public void startForResult(int requestCode)
    {
        if (fragmentSupport_ != null)
        {
            fragmentSupport_.startActivityForResult(intent, requestCode);
            return;
        }
        if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
            return;
        } else
        {
            super.startForResult(requestCode);
            return;
        }
    }
}

/*
 * Builds and launches an Intent for PersonalHomeActivity_ from a Context, a platform Fragment or a
 * support Fragment, and can attach the shop id under the key that activity reads back. The
 * fragment field set by the constructor decides, in startForResult, which object starts the
 * activity.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;

public class PersonalHomeActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<PersonalHomeActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public PersonalHomeActivity_$IntentBuilder_(Context context) {
        super(context, PersonalHomeActivity_ .class);
    }

    public PersonalHomeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PersonalHomeActivity_ .class);
        this.fragment = fragment;
    }

    public PersonalHomeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PersonalHomeActivity_ .class);
        this.fragmentSupport = fragment;
    }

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

    /**
     * Stores shopId under SHOP_ID_EXTRA and returns the builder so calls can be chained;
     * PersonalHomeActivity_ copies it into its shopId field during onCreate.
     */
    public PersonalHomeActivity_$IntentBuilder_ shopId(String shopId) {
        return super.extra(PersonalHomeActivity_.SHOP_ID_EXTRA, shopId);
    }

}

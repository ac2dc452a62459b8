/*
 * Builds the Intent that launches ContactsTestActivity_ from a Context, a platform Fragment or a
 * support Fragment. It starts the activity so that a result goes back to whoever asked for it.
 */
package com.hs.yjseller.contacts;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ContactsTestActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ContactsTestActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ContactsTestActivity_$IntentBuilder_(Context context) {
        super(context, ContactsTestActivity_.class);
    }

    public ContactsTestActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment must be attached, since the host activity returned by getActivity serves as
        // the Context.
        super(fragment.getActivity(), ContactsTestActivity_.class);
        this.fragment = fragment;
    }

    public ContactsTestActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ContactsTestActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins over the platform fragment. With neither set, the base builder
        // starts the activity from the Context.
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

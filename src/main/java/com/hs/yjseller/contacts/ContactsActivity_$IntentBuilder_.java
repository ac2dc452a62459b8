/*
 * Builds the intent that starts ContactsActivity_ from a context, a platform fragment or a support
 * fragment. startForResult sends it through the support fragment if one is set, then the platform
 * fragment, then the context, so the result returns to whichever caller started it.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ContactsActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ContactsActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ContactsActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ContactsActivity_ .class);
        fragment_ = fragment;
    }

    public ContactsActivity_$IntentBuilder_(Context context) {
        super(context, ContactsActivity_ .class);
    }

    public ContactsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ContactsActivity_ .class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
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

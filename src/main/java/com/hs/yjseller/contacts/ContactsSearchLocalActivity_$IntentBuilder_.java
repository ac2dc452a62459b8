/*
 * Builds and starts the intent for ContactsSearchLocalActivity_ on top of the AndroidAnnotations
 * ActivityIntentBuilder, starting from a Context or from either kind of Fragment. When a fragment
 * was given, startForResult launches through it so that fragment's onActivityResult receives the
 * result. Otherwise the base builder starts from the context.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ContactsSearchLocalActivity_$IntentBuilder_ extends ActivityIntentBuilder<ContactsSearchLocalActivity_$IntentBuilder_>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ContactsSearchLocalActivity_$IntentBuilder_(Context context) {
        super(context, ContactsSearchLocalActivity_.class);
    }

    /**
     * The fragment's activity serves as the context, so the fragment must be attached when the
     * builder is created.
     */
    public ContactsSearchLocalActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ContactsSearchLocalActivity_.class);
        this.fragment = fragment;
    }

    public ContactsSearchLocalActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ContactsSearchLocalActivity_.class);
        fragmentSupport = fragment;
    }

    public void startForResult(int requestCode) {
        // The support fragment is checked first; each constructor sets at most one of the two
        // fragment fields.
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

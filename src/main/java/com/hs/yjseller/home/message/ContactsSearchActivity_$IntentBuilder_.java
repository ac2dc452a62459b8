/*
 * Builds the intent that starts ContactsSearchActivity_, with typed setters for its three extras
 * under the same keys the activity reads back.
 */
package com.hs.yjseller.home.message;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ContactsSearchActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ContactsSearchActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ContactsSearchActivity_$IntentBuilder_(Context context) {
        super(context, ContactsSearchActivity_.class);
    }

    public ContactsSearchActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ContactsSearchActivity_.class);
        this.fragment = fragment;
    }

    public ContactsSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ContactsSearchActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * Starts from the support fragment if one was given, else from the platform fragment, else
     * from the context, so the result reaches the caller's own onActivityResult.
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

    /**
     * Each setter returns the builder for chaining, and its key string must equal the matching
     * EXTRA constant in ContactsSearchActivity_.
     */
    public ContactsSearchActivity_$IntentBuilder_ easeMessageObject(EaseMessageObject easeMessageObject) {
        return super.extra("easeMessageObject", easeMessageObject);
    }

    public ContactsSearchActivity_$IntentBuilder_ sendType(int sendType) {
        return super.extra("sendType", sendType);
    }

    public ContactsSearchActivity_$IntentBuilder_ personalContactObj(ContactsObjectV3 personalContactObj) {
        return super.extra("personalContactObj", personalContactObj);
    }

}

/*
 * Builds the launch intent for RequestFriendDialog_ from a Context, a platform Fragment or a
 * support Fragment. startForResult starts from whichever fragment the builder was created with, so
 * the result returns to that fragment, and otherwise falls back to the builder's own start.
 */
package com.hs.yjseller.easemob.group;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RequestFriendDialog_$IntentBuilder_
        extends ActivityIntentBuilder<RequestFriendDialog_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RequestFriendDialog_$IntentBuilder_(Context context) {
        super(context, RequestFriendDialog_.class);
    }

    public RequestFriendDialog_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RequestFriendDialog_.class);
        fragment_ = fragment;
    }

    public RequestFriendDialog_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RequestFriendDialog_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment. At most one is set,
        // depending on which constructor was used.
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

    public RequestFriendDialog_$IntentBuilder_ imucId(String imucId) {
        // Writes the same "imucId" key that RequestFriendDialog_ reads back into the imucId field.
        return super.extra("imucId", imucId);
    }

}

/*
 * Builds the Intent that opens ChatGroupDetailActivity_ from a Context, a platform Fragment or a
 * support Fragment. Whichever fragment was given at construction is later used to start the
 * activity for a result, so the result is delivered back to that fragment instead of its host
 * activity.
 */
package com.hs.yjseller.easemob.group;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.RefreshMessageObject;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChatGroupDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ChatGroupDetailActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by the matching constructor; both stay null when the
     * builder is made from a plain Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ChatGroupDetailActivity_$IntentBuilder_(Context context) {
        super(context, ChatGroupDetailActivity_.class);
    }

    public ChatGroupDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ChatGroupDetailActivity_.class);
        fragment_ = fragment;
    }

    public ChatGroupDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ChatGroupDetailActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment; with neither, the
        // parent builder starts the activity from its context.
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

    public ChatGroupDetailActivity_$IntentBuilder_ refreshMessageObject(RefreshMessageObject refreshMessageObject) {
        // Stores the object under the same key the activity reads when it injects extras, and
        // returns this builder so calls can be chained.
        return super.extra("refreshMessageObject", refreshMessageObject);
    }

}

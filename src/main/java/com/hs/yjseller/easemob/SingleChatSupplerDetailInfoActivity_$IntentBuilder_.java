/*
 * Builds the launch intent for the partner detail activity, adding the refreshMessageObject and
 * user_id extras, and starts it for a result from the Context or Fragment that created it.
 * startForResult prefers a support Fragment, then a platform Fragment, then the Context, so the
 * result reaches that caller's onActivityResult.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.RefreshMessageObject;

public class SingleChatSupplerDetailInfoActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<SingleChatSupplerDetailInfoActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public SingleChatSupplerDetailInfoActivity_$IntentBuilder_(Context context) {
        super(context, SingleChatSupplerDetailInfoActivity_.class);
    }

    /**
     * Uses the fragment's activity as the intent context, but keeps the fragment so the result is
     * delivered to it.
     */
    public SingleChatSupplerDetailInfoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SingleChatSupplerDetailInfoActivity_.class);
        fragment_ = fragment;
    }

    public SingleChatSupplerDetailInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SingleChatSupplerDetailInfoActivity_.class);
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

    /**
     * Writes under the same key the activity reads when injecting extras; if it is never called,
     * refreshMessageObject stays null and initUI finishes the screen.
     */
    public SingleChatSupplerDetailInfoActivity_$IntentBuilder_ refreshMessageObject(RefreshMessageObject refreshMessageObject) {
        return super.extra("refreshMessageObject", refreshMessageObject);
    }

    public SingleChatSupplerDetailInfoActivity_$IntentBuilder_ user_id(String user_id) {
        return super.extra("user_id", user_id);
    }

}

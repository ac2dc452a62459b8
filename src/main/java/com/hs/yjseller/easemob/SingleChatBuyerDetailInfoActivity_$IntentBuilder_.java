/*
 * Builds the launch intent for the activity. It offers one chainable setter per extra, each
 * storing its value under the key that injectExtras_ later reads. It can be created from a
 * Context, a platform Fragment or a support Fragment. The fragment used at creation decides which
 * component receives the result when startForResult is called.
 */
package com.hs.yjseller.easemob;

import android.content.Context;

import com.hs.yjseller.entities.RefreshMessageObject;

public class SingleChatBuyerDetailInfoActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<SingleChatBuyerDetailInfoActivity_$IntentBuilder_>
{

    /**
     * At most one of these is set, by the matching constructor; both stay null with the Context
     * constructor.
     */
    private android.support.v4.app.Fragment supportFragment;
    private android.app.Fragment fragment;

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_(Context context) {
        super(context, SingleChatBuyerDetailInfoActivity_.class);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), SingleChatBuyerDetailInfoActivity_.class);
        this.fragment = fragment;
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), SingleChatBuyerDetailInfoActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, then the platform fragment, so the result returns
        // to the fragment that launched the activity; with neither set, the base class starts the
        // activity from the context.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    /**
     * Each key here must stay equal to the one injectExtras_ checks, or the value will not reach
     * the activity.
     */
    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ refreshMessageObject(RefreshMessageObject refreshMessageObject) {
        return super.extra("refreshMessageObject", refreshMessageObject);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ user_id(String user_id) {
        return super.extra("user_id", user_id);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ shopId(String shopId) {
        return super.extra("shopId", shopId);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ relation(String relation) {
        return super.extra("relation", relation);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ user_name(String user_name) {
        return super.extra("user_name", user_name);
    }

    public SingleChatBuyerDetailInfoActivity_$IntentBuilder_ user_header(String user_header) {
        return super.extra("user_header", user_header);
    }

}

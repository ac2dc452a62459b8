/*
 * Builds the Intent that opens IMSingleChatActivity_, storing each chat or product value as a
 * string extra and returning the builder so calls can be chained. The builder can be made from a
 * Context, a platform Fragment or a support Fragment. When it is made from a fragment, that
 * fragment is kept so startForResult can deliver the result back to it rather than only to its
 * host activity.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class IMSingleChatActivity_$IntentBuilder_
    extends ActivityIntentBuilder<IMSingleChatActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IMSingleChatActivity_$IntentBuilder_(Context context) {
        super(context, IMSingleChatActivity_.class);
    }

    public IMSingleChatActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), IMSingleChatActivity_.class);
        fragment_ = fragment;
    }

    public IMSingleChatActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), IMSingleChatActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Prefers the support fragment, then the platform fragment, and falls back to the base class
     * launch only when the builder was made from a plain Context, so onActivityResult reaches
     * whichever fragment started it.
     */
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

    public IMSingleChatActivity_$IntentBuilder_ shopId(String shopId) {
        return super.extra("shopId", shopId);
    }

    public IMSingleChatActivity_$IntentBuilder_ product_id(String product_id) {
        return super.extra("product_id", product_id);
    }

    public IMSingleChatActivity_$IntentBuilder_ introduce(String introduce) {
        return super.extra("introduce", introduce);
    }

    public IMSingleChatActivity_$IntentBuilder_ userId(String userId) {
        return super.extra("userId", userId);
    }

    /**
     * The key is "msgId", not "msg_id". It must match MSG_ID_EXTRA in IMSingleChatActivity_ for
     * the value to be read back.
     */
    public IMSingleChatActivity_$IntentBuilder_ msg_id(String msg_id) {
        return super.extra("msgId", msg_id);
    }

    public IMSingleChatActivity_$IntentBuilder_ headImg(String headImg) {
        return super.extra("headImg", headImg);
    }

    public IMSingleChatActivity_$IntentBuilder_ nickname(String nickname) {
        return super.extra("nickname", nickname);
    }

    public IMSingleChatActivity_$IntentBuilder_ product_link(String product_link) {
        return super.extra("product_link", product_link);
    }

    public IMSingleChatActivity_$IntentBuilder_ product_icon(String product_icon) {
        return super.extra("product_icon", product_icon);
    }

    public IMSingleChatActivity_$IntentBuilder_ product_title(String product_title) {
        return super.extra("product_title", product_title);
    }

}

/*
 * Builds the launch intent for the product-selection activity and starts it for a result from
 * whichever caller created the builder. startForResult picks a support Fragment first, then a
 * platform Fragment, then the Context, so the result comes back to that caller's onActivityResult.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;

public class SingleChatSelecteProductActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<SingleChatSelecteProductActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public SingleChatSelecteProductActivity_$IntentBuilder_(Context context) {
        super(context, SingleChatSelecteProductActivity_.class);
    }

    /**
     * Uses the fragment's activity as the intent context, but keeps the fragment so the result is
     * delivered to it.
     */
    public SingleChatSelecteProductActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SingleChatSelecteProductActivity_.class);
        fragment_ = fragment;
    }

    public SingleChatSelecteProductActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SingleChatSelecteProductActivity_.class);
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

/*
 * Builds the intent that opens BusinessShopActivity_ from a context, a platform fragment or a
 * support fragment. When started for a result from a fragment, the launch goes through that
 * fragment so the result returns to its onActivityResult.
 */
package com.hs.yjseller.market;

import android.content.Context;

public class BusinessShopActivity_IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<BusinessShopActivity_IntentBuilder_>
{

    private android.support.v4.app.Fragment supportFragment;
    private android.app.Fragment fragment;

    public BusinessShopActivity_IntentBuilder_(Context context) {
        super(context, BusinessShopActivity_.class);
    }

    public BusinessShopActivity_IntentBuilder_(android.app.Fragment fragment) {
        // Only the fragment's activity is used as the context, and the fragment is kept for
        // startForResult.
        super(fragment.getActivity(), BusinessShopActivity_.class);
        this.fragment = fragment;
    }

    public BusinessShopActivity_IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BusinessShopActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment takes precedence, then a platform fragment, and otherwise the base
        // builder launches from the context.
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

    public BusinessShopActivity_IntentBuilder_ aId(String aId) {
        // Uses the same "aId" key that BusinessShopActivity_ reads.
        return super.extra("aId", aId);
    }

}

/*
 * Builds the intent that launches GoodsBatchManageActivity_ from a Context, a platform Fragment or
 * a support Fragment. It remembers the fragment so a result returns to the fragment that asked for
 * it.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GoodsBatchManageActivity_$IntentBuilder_
        extends ActivityIntentBuilder<GoodsBatchManageActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport;
    private Fragment fragment;

    public GoodsBatchManageActivity_$IntentBuilder_(Context context) {
        super(context, GoodsBatchManageActivity_.class);
    }

    public GoodsBatchManageActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GoodsBatchManageActivity_.class);
        this.fragment = fragment;
    }

    public GoodsBatchManageActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GoodsBatchManageActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * Prefers the support fragment, then the platform fragment, and falls back to the builder's
     * own start when neither was given.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport != null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }
}

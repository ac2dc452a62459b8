/*
 * Builds the intent that starts the product result screen. It launches from a context, a support
 * fragment or a framework fragment, so the result returns to whichever one started it. The two
 * setters store the extras under the keys the activity reads back.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;

@SuppressWarnings("unused")
public class AddEditProductResultActivity_$IntentBuilder_ extends ActivityIntentBuilder<AddEditProductResultActivity_$IntentBuilder_> {
    /**
     * At most one of these is non-null, set by the matching constructor. Both stay null for the
     * Context constructor.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public AddEditProductResultActivity_$IntentBuilder_(Context context) {
        super(context, AddEditProductResultActivity_.class);
    }

    public AddEditProductResultActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AddEditProductResultActivity_.class);
        fragmentSupport_ = fragment;
    }

    public AddEditProductResultActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AddEditProductResultActivity_.class);
        fragment_ = fragment;
    }


    @Override
    public void startForResult(int requestCode) {
        // Fragments are tried first so that onActivityResult reaches the fragment itself rather
        // than only its host activity.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Key strings must stay equal to those read in AddEditProductResultActivity_.injectExtras_.
     */
    public AddEditProductResultActivity_$IntentBuilder_ isDirectReturn(boolean isDirectReturn) {
        return super.extra("isDirectReturn", isDirectReturn);
    }

    public AddEditProductResultActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct) {
        return super.extra("marketProduct", marketProduct);
    }
}

/*
 * Builds the intent that starts the self-run product form. It launches from a context, a support
 * fragment or a framework fragment, so the result goes back to the one that started it. The four
 * setters store extras under the literal keys the form activity reads back in its extra injection.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;

@SuppressWarnings("unused")
public class AddSelfRunActivity_$IntentBuilder_ extends ActivityIntentBuilder<AddSelfRunActivity_$IntentBuilder_> {
    /**
     * At most one is set, by the matching fragment constructor. Both stay null when building from
     * a Context.
     */
    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public AddSelfRunActivity_$IntentBuilder_(Context context) {
        super(context, AddSelfRunActivity_.class);
    }

    public AddSelfRunActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AddSelfRunActivity_.class);
        fragmentSupport_ = fragment;
    }

    public AddSelfRunActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AddSelfRunActivity_.class);
        fragment_ = fragment;
    }


    @Override
    public void startForResult(int requestCode) {
        // Fragments go first so onActivityResult is delivered to the fragment rather than only its
        // host activity.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public AddSelfRunActivity_$IntentBuilder_ isDirectReturn(boolean isDirectReturn) {
        return super.extra("isDirectReturn", isDirectReturn);
    }

    /**
     * Stored as an int under "position", which injectExtras_ reads with getInt.
     */
    public AddSelfRunActivity_$IntentBuilder_ position(int position) {
        return super.extra("position", position);
    }

    /**
     * The parameter is named editMarketProduct, but the key is "marketProduct", the same key the
     * result screen uses. The activity reads this key into its editMarketProduct field.
     */
    public AddSelfRunActivity_$IntentBuilder_ editMarketProduct(MarketProduct editMarketProduct) {
        return super.extra("marketProduct", editMarketProduct);
    }

    /**
     * A boolean read back with getBoolean under the same key string.
     */
    public AddSelfRunActivity_$IntentBuilder_ isReceivables(boolean isReceivables) {
        return super.extra("isReceivables", isReceivables);
    }
}

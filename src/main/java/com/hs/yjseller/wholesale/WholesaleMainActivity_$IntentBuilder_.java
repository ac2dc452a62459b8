/*
 * Builds the launch intent for WholesaleMainActivity_ from a context, a platform fragment or a
 * support fragment, and starts it for a result from whichever of these it was made with.
 */
package com.hs.yjseller.wholesale;

import android.app.Fragment;
import android.content.Context;

public class WholesaleMainActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<WholesaleMainActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public WholesaleMainActivity_$IntentBuilder_(Context context) {
        super(context, WholesaleMainActivity_.class);
    }

    public WholesaleMainActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), WholesaleMainActivity_.class);
        this.fragment_ = fragment;
    }

    public WholesaleMainActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), WholesaleMainActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is preferred over a platform fragment, so the result comes back to
        // that fragment's onActivityResult; with neither, the context given to super starts it.
        if (this.fragmentSupport_ != null)
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        else if (this.fragment_ != null)
            this.fragment_.startActivityForResult(this.intent, requestCode);
        else
            super.startForResult(requestCode);
    }
}

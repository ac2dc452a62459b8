/*
 * Builds and launches the Intent for ModifyPasswordActivty_. A builder made from a platform or
 * support Fragment uses that fragment's host activity as context and remembers the fragment, so
 * startForResult delivers the result to the fragment. A builder made from a Context uses
 * ActivityIntentBuilder's own start.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ModifyPasswordActivty_$IntentBuilder_ extends ActivityIntentBuilder<ModifyPasswordActivty_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ModifyPasswordActivty_$IntentBuilder_(Context context) {
        super(context, ModifyPasswordActivty_.class);
    }

    public ModifyPasswordActivty_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ModifyPasswordActivty_.class);
        this.fragment_ = fragment;
    }

    public ModifyPasswordActivty_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ModifyPasswordActivty_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Only one fragment field can be non-null, because each constructor fills just its own;
        // both null means a Context builder.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds the Intent that opens the bind-phone overview screen and remembers which kind of
 * fragment, if any, launched it, so a result comes back to the right place. The fragment
 * constructors use fragment.getActivity() as the Context, and that call returns null while the
 * fragment is detached, so the fragment must be attached when the builder is made.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class CenterSettingBindTelActivity_$IntentBuilder_ extends
        org.androidannotations.api.builder.ActivityIntentBuilder<CenterSettingBindTelActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CenterSettingBindTelActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelActivity_.class);
        this.fragment_ = fragment;
    }

    public CenterSettingBindTelActivity_$IntentBuilder_(Context context) {
        super(context, CenterSettingBindTelActivity_.class);
    }

    public CenterSettingBindTelActivity_$IntentBuilder_(
            android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field. The support fragment is tried first,
        // then the framework one, and a builder made from a plain Context falls back to the base
        // start. Starting through a fragment sends the result to that fragment's onActivityResult.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

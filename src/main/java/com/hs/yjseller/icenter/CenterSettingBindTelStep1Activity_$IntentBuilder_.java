/*
 * Launcher for step 1 of rebinding. It holds the framework fragment, the support fragment, or
 * neither, depending on which constructor made it. The fragment constructors take
 * fragment.getActivity() as the Context, so they need a fragment that is attached to its activity.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class CenterSettingBindTelStep1Activity_$IntentBuilder_ extends
        org.androidannotations.api.builder.ActivityIntentBuilder<CenterSettingBindTelStep1Activity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CenterSettingBindTelStep1Activity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelStep1Activity_.class);
        this.fragment_ = fragment;
    }

    public CenterSettingBindTelStep1Activity_$IntentBuilder_(Context context) {
        super(context, CenterSettingBindTelStep1Activity_.class);
    }

    public CenterSettingBindTelStep1Activity_$IntentBuilder_(
            android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelStep1Activity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked before the framework one, and at most one of the two is
        // non-null. A builder made from a Context has neither and uses the base startForResult.
        // When a fragment is present, the result goes back to that fragment.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Launcher for step 2 of rebinding. It records the framework or support fragment that created it,
 * or nothing when it was made from a Context. The fragment constructors rely on
 * fragment.getActivity(), which is null while the fragment is detached.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class CenterSettingBindTelStep2Activity_$IntentBuilder_ extends
        org.androidannotations.api.builder.ActivityIntentBuilder<CenterSettingBindTelStep2Activity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CenterSettingBindTelStep2Activity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelStep2Activity_.class);
        this.fragment_ = fragment;
    }

    public CenterSettingBindTelStep2Activity_$IntentBuilder_(Context context) {
        super(context, CenterSettingBindTelStep2Activity_.class);
    }

    public CenterSettingBindTelStep2Activity_$IntentBuilder_(
            android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CenterSettingBindTelStep2Activity_.class);
        this.fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins if it is set; otherwise the framework fragment is used;
        // otherwise the base builder starts the activity from its Context. Only the fragment paths
        // route the result back to that fragment's onActivityResult.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

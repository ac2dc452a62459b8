/*
 * Builds the launch Intent for SettingActivity_ from a Context or from the activity of a platform
 * or support fragment. The fragment is kept so a result can return to it. It adds no extras of its
 * own.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;

public class SettingActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<SettingActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SettingActivity_$IntentBuilder_(Context context) {
        super(context, SettingActivity_.class);
    }

    public SettingActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SettingActivity_.class);
        this.fragment_ = fragment;
    }

    public SettingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SettingActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Order of checks: the support fragment, then the platform fragment, then the base builder,
     * which starts from the stored context.
     */
    @Override
    public void startForResult(int requestCode) {
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}

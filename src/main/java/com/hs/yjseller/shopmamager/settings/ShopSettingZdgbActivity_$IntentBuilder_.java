/*
 * Makes the Intent that opens ShopSettingZdgbActivity_ from a Context, a framework Fragment or a
 * support Fragment. The fragment, if any, is kept so that startForResult starts the screen through
 * it and the result is delivered to that fragment.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;

public class ShopSettingZdgbActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopSettingZdgbActivity_$IntentBuilder_> {
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ShopSettingZdgbActivity_$IntentBuilder_(Context context) {
        super(context, ShopSettingZdgbActivity_.class);
    }

    public ShopSettingZdgbActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ShopSettingZdgbActivity_.class);
        this.fragment = fragment;
    }

    public ShopSettingZdgbActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ShopSettingZdgbActivity_.class);
        this.fragmentSupport = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The checks run in a fixed order: support fragment, then framework fragment, then the
        // base builder using the stored context. Each constructor fills at most one of these
        // fields.
        if(this.fragmentSupport != null) {
            this.fragmentSupport.startActivityForResult(this.intent, requestCode);
        } else if(this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }

    }
}

/*
 * Builds an intent for MyBaskActivity_ from a Context, a platform Fragment or a support Fragment;
 * both fragment constructors take their context from getActivity(). startForResult launches
 * through the support fragment if one was given, else through the platform fragment, else through
 * the base builder. The result is therefore delivered to the fragment that asked for it.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyBaskActivity_$IntentBuilder_ extends ActivityIntentBuilder<MyBaskActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public MyBaskActivity_$IntentBuilder_(Context context) {
        super(context, MyBaskActivity_.class);
    }

    public MyBaskActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyBaskActivity_.class);
        this.fragment_ = fragment;
    }

    public MyBaskActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), MyBaskActivity_.class);
        this.fragmentSupport_ = fragment;
    }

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

/*
 * Builds the Intent that opens OpenUrlActivity_, with title and url setters for the two extras
 * that activity reads, and starts it from a Context, a platform Fragment or a support Fragment.
 * The fragment constructors take their Context from getActivity() and keep the fragment, so
 * startForResult can deliver the result to that fragment.
 */
package com.hs.yjseller.common;

import android.app.Fragment;
import android.content.Context;

public class OpenUrlActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OpenUrlActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public OpenUrlActivity_$IntentBuilder_(Context context) {
        super(context, OpenUrlActivity_.class);
    }

    public OpenUrlActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), OpenUrlActivity_.class);
        this.fragment_ = fragment;
    }

    public OpenUrlActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), OpenUrlActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Returns the builder itself so calls chain, for example
     * intent(context).url(u).title(t).start().
     */
    public OpenUrlActivity_$IntentBuilder_ title(String title) {
        return super.extra("title", title);
    }

    public OpenUrlActivity_$IntentBuilder_ url(String url) {
        return super.extra("url", url);
    }

    public void startForResult(int requestCode) {
        // The support fragment takes precedence over the platform fragment; with neither, the base
        // builder starts from the Context.
        if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            return;
        }
        if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode);
            return;
        }
        super.startForResult(requestCode);
    }
}

/*
 * Builds the Intent that starts WebOauthActivity_ and puts "isHiddenShareBtn", "title", "type" and
 * "url" extras on it, with each setter returning the builder for chaining. The constructor that is
 * used records what launches the activity. startForResult then tries a support fragment first,
 * then a platform fragment, and otherwise falls back to the base class's context-based start.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

public class WebOauthActivity_$IntentBuilder_  extends org.androidannotations.api.builder.ActivityIntentBuilder<WebOauthActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public WebOauthActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), WebOauthActivity_.class);
        this.fragment_ = fragment;
    }

    public WebOauthActivity_$IntentBuilder_(Context context) {
        super(context, WebOauthActivity_.class);
    }

    public WebOauthActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), WebOauthActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Stored as a boolean extra; injectExtras_ in WebOauthActivity_ reads it back under the same
     * key.
     */
    public WebOauthActivity_$IntentBuilder_ isHiddenShareBtn(boolean isHiddenShareBtn) {
        return super.extra("isHiddenShareBtn", isHiddenShareBtn);
    }

    /**
     * Starting through a fragment sends the result to that fragment's onActivityResult rather than
     * to its host activity's.
     */
    public void startForResult(int requestCode) {
        if (this.fragmentSupport_!= null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
        } else {
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }

        }
    }

    public WebOauthActivity_$IntentBuilder_ title(String title) {
        return super.extra("title", title);
    }

    public WebOauthActivity_$IntentBuilder_ type(int type) {
        return super.extra("type", type);
    }

    public WebOauthActivity_$IntentBuilder_ url(String url) {
        return super.extra("url", url);
    }
}

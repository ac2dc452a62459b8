/*
 * Builds the launch Intent for CyySettingActivity_ on top of the AndroidAnnotations
 * ActivityIntentBuilder base, which holds the intent field. Each constructor picks the context:
 * either a plain Context or the activity of a platform or support fragment. When a fragment is
 * given, it is kept so that a result comes back to that fragment. list(...) stores a list under
 * the "list" key, and CyySettingActivity_ reads that key back in injectExtras_.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.FrequentSentencesObject;

import java.io.Serializable;
import java.util.List;

public class CyySettingActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<CyySettingActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CyySettingActivity_$IntentBuilder_(Context context) {
        super(context, CyySettingActivity_.class);
    }

    public CyySettingActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CyySettingActivity_.class);
        this.fragment_ = fragment;
    }

    public CyySettingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CyySettingActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Checks the support fragment first, then the platform fragment. Each constructor sets at most
     * one of the two fields, so a Context-built builder has both null and the base class starts
     * the activity from the context.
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

    /**
     * The cast to Serializable compiles for any List, but it throws ClassCastException at run time
     * if the list object does not implement Serializable (an ArrayList does). Returns this builder
     * for chaining.
     */
    public CyySettingActivity_$IntentBuilder_ list(List<FrequentSentencesObject> list) {
        return super.extra("list", (Serializable) list);
    }
}

/*
 * Builds the launch Intent for KcySettingEditActivity_, starting from a Context or from the
 * activity of a platform or support fragment. A builder made from a fragment keeps that fragment
 * so startForResult reports back to it. initObject and key put the two extras that
 * KcySettingEditActivity_ reads, under "initObject" and "kcyOrCyy".
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.FrequentSentencesObject;

public class KcySettingEditActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<KcySettingEditActivity_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public KcySettingEditActivity_$IntentBuilder_(Context context) {
        super(context, KcySettingEditActivity_.class);
    }

    public KcySettingEditActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), KcySettingEditActivity_.class);
        this.fragment_ = fragment;
    }

    public KcySettingEditActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), KcySettingEditActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    /**
     * Uses the support fragment first, then the platform fragment, and otherwise lets the base
     * builder start from its context.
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
     * Stored under "initObject"; the receiving activity reads it with getSerializable and casts it
     * back to FrequentSentencesObject.
     */
    public KcySettingEditActivity_$IntentBuilder_ initObject(FrequentSentencesObject object) {
        return super.extra("initObject", object);
    }

    /**
     * The method is named key but writes "kcyOrCyy", the same string as KEY_EXTRA, and the
     * receiver reads it with getString. Keep both sides in step.
     */
    public KcySettingEditActivity_$IntentBuilder_ key(String key) {
        return super.extra("kcyOrCyy", key);
    }
}

/*
 * Builds the intent that opens AttendRecordActivity_ from a context, a platform fragment or a
 * support fragment, keeping the fragment so results return to it.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AttendRecordActivity_$IntentBuilder_ extends ActivityIntentBuilder<AttendRecordActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AttendRecordActivity_$IntentBuilder_(Context context) {
        super(context, AttendRecordActivity_.class);
    }

    public AttendRecordActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's activity serves as the context; the fragment itself is kept for
        // startForResult.
        super(fragment.getActivity(), AttendRecordActivity_.class);
        fragment_ = fragment;
    }

    public AttendRecordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AttendRecordActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Support fragment first, then platform fragment, otherwise the context starts it through
        // the base builder.
        if (fragmentSupport_ != null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else  {
            super.startForResult(requestCode);
        }
    }
}

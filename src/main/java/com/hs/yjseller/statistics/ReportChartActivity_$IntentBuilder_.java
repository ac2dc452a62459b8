/*
 * Builds the intent that opens ReportChartActivity_ from a Context, a framework Fragment or a
 * support Fragment. It keeps the fragment so that a start for a result goes through that fragment.
 */
package com.hs.yjseller.statistics;

import android.app.Fragment;
import android.content.Context;

public class ReportChartActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ReportChartActivity_$IntentBuilder_> {
    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ReportChartActivity_$IntentBuilder_(Context context) {
        super(context, ReportChartActivity_.class);
    }

    public ReportChartActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ReportChartActivity_.class);
        fragment_ = fragment;
    }

    public ReportChartActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ReportChartActivity_.class);
        fragmentSupport_ = fragment;
    }

    public void startForResult(int requestCode) {
        // A support fragment is tried first, then a framework fragment; if neither is set, the
        // parent builder starts the activity from its context. Starting through a fragment sends
        // the result to that fragment's onActivityResult.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }
}

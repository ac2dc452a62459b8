/*
 * Builds the Intent that opens ISearchActivity_. It adds no extras, so callers only choose how to
 * start it. The constructor used decides which object startForResult calls: a support fragment, a
 * platform fragment, or the Context path inherited from ActivityIntentBuilder.
 */
package com.hs.yjseller.search;

import android.app.Fragment;
import android.content.Context;

public class ISearchActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<ISearchActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ISearchActivity_$IntentBuilder_(Context context) {
        super(context, ISearchActivity_.class);
    }

    public ISearchActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ISearchActivity_.class);
        fragment_ = fragment;
    }

    public ISearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ISearchActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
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

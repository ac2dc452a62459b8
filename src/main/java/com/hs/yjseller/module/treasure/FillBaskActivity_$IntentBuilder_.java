/*
 * Builds the intent for FillBaskActivity_ from a Context, a platform Fragment or a support
 * Fragment, and remembers which fragment it came from so startForResult can start the activity
 * from that fragment.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FillBaskActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FillBaskActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public FillBaskActivity_$IntentBuilder_(Context context) {
        super(context, FillBaskActivity_.class);
    }

    public FillBaskActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), FillBaskActivity_.class);
        this.fragment = fragment;
    }

    public FillBaskActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), FillBaskActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment wins over a platform fragment; with neither, the base builder starts
        // from the context, so the result goes to a fragment's onActivityResult only when one was
        // given.
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}

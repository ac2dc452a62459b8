/*
 * Builds the Intent that launches AlbumsActivity_ and starts it for a result from whichever host
 * created the builder. A constructor that takes a platform Fragment or a support Fragment records
 * it, so that startForResult delivers the result to that fragment rather than to the activity.
 * With only a Context, the base builder starts it. The isImStart, maxCount and hasCount methods
 * store extras under AlbumsActivity_'s key constants.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AlbumsActivity_$IntentBuilder_
    extends ActivityIntentBuilder<AlbumsActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public AlbumsActivity_$IntentBuilder_(Context context) {
        super(context, AlbumsActivity_ .class);
    }

    public AlbumsActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AlbumsActivity_ .class);
        fragment_ = fragment;
    }

    public AlbumsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AlbumsActivity_ .class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first; each constructor sets at most one of the two
        // fields.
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

    public AlbumsActivity_$IntentBuilder_ isImStart(boolean isImStart) {
        return super.extra(AlbumsActivity_.IS_IM_START_EXTRA, isImStart);
    }

    public AlbumsActivity_$IntentBuilder_ maxCount(int maxCount) {
        return super.extra(AlbumsActivity_.MAX_COUNT_EXTRA, maxCount);
    }

    public AlbumsActivity_$IntentBuilder_ hasCount(int hasCount) {
        return super.extra(AlbumsActivity_.HAS_COUNT_EXTRA, hasCount);
    }

}

/*
 * Prepares the intent that opens ProfitsActivity_ on the AndroidAnnotations ActivityIntentBuilder
 * base and starts it for a result from its creator: a support fragment, a platform fragment or a
 * context.
 */
package com.hs.yjseller.module.earn.hairwindfall;

import android.app.Fragment;
import android.content.Context;

public class ProfitsActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ProfitsActivity_$IntentBuilder_>
{

    /**
     * Only the matching fragment constructor sets this field; both fields stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ProfitsActivity_$IntentBuilder_(Context context)
    {
        super(context, ProfitsActivity_.class);
    }

    public ProfitsActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ProfitsActivity_.class);
        fragment_ = fragment;
    }

    public ProfitsActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
        super(supportFragment.getActivity(), ProfitsActivity_.class);
        fragmentSupport_ = supportFragment;
    }

    /**
     * The support fragment is tried first, so the result reaches that fragment's onActivityResult;
     * with no fragment, the base class starts the activity from the context.
     */
    public void startForResult(int requestCode)
    {
        if (fragmentSupport_ != null)
        {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else
        if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }
}

/*
 * Builds the Intent that opens TKActivity_ from a Context, a platform Fragment or a support
 * Fragment. A fragment constructor stores the fragment so a started-for-result screen reports back
 * to it.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;

public class TKActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<TKActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public TKActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), TKActivity_.class);
        fragment_ = fragment;
    }

    public TKActivity_$IntentBuilder_(Context context)
    {
        super(context, TKActivity_.class);
    }

    public TKActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), TKActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * The support fragment takes precedence, then the platform fragment; with neither, the base
     * builder launches from its context.
     */
    public void startForResult(int requestCode)
    {
        if (fragmentSupport_ != null)
        {
            fragmentSupport_.startActivityForResult(intent, requestCode);
            return;
        }
        if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
            return;
        } else
        {
            super.startForResult(requestCode);
            return;
        }
    }
}

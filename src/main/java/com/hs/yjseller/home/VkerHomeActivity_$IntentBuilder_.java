package com.hs.yjseller.home;

import android.app.Fragment;
import android.content.Context;

/**
 * Starts VkerHomeActivity_. Fragment results go to the fragment that created the builder.
 */
public class VkerHomeActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<VkerHomeActivity_$IntentBuilder_>
{
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public VkerHomeActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment must be attached, or getActivity() returns null.
        super(fragment.getActivity(), com.hs.yjseller.home.VkerHomeActivity_.class);
        fragment_ = fragment;
    }

    public VkerHomeActivity_$IntentBuilder_(Context context)
    {
        super(context, com.hs.yjseller.home.VkerHomeActivity_.class);
    }

    public VkerHomeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), com.hs.yjseller.home.VkerHomeActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int i)
    {
        // The support fragment is checked first, then the platform fragment. A plain Context falls
        // back to the default.
        if (fragmentSupport_ != null)
            fragmentSupport_.startActivityForResult(intent, i);
        else
        if (fragment_ != null)
            fragment_.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }
}

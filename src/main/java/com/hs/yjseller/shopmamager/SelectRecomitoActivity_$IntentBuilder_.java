/*
 * Builds and fires the Intent that opens SelectRecomitoActivity_, starting from a Context, a
 * platform Fragment or a support Fragment. The constructor records which fragment, if any, was
 * given, and startForResult sends the request through it. slideShowNum stores the int extra the
 * activity injects.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectRecomitoActivity_$IntentBuilder_ extends ActivityIntentBuilder<SelectRecomitoActivity_$IntentBuilder_>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public SelectRecomitoActivity_$IntentBuilder_(Context context)
    {
        super(context, SelectRecomitoActivity_.class);
    }

    public SelectRecomitoActivity_$IntentBuilder_(Fragment fragment1)
    {
        super(fragment1.getActivity(), SelectRecomitoActivity_.class);
        fragment = fragment1;
    }

    public SelectRecomitoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), SelectRecomitoActivity_.class);
        fragmentSupport = fragment1;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // The support fragment takes precedence. Each constructor sets at most one of the two
        // fields. With neither set, the base builder starts the activity from the Context.
        if(fragmentSupport != null)
            fragmentSupport.startActivityForResult(intent, requestCode);
        else
        if(fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            super.startForResult(requestCode);
    }

    public SelectRecomitoActivity_$IntentBuilder_ slideShowNum(int slideShowNum)
    {
        return super.extra("slideShowNum", slideShowNum);
    }
}

/*
 * Builds and fires the Intent that opens GoodsManagerActivity_, starting from a Context, a
 * platform Fragment or a support Fragment. Each constructor records at most one fragment, and
 * startForResult uses it so that fragment's onActivityResult gets the reply.
 * defaultSlideMenuPosition stores an int extra under the key the activity reads back.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GoodsManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<GoodsManagerActivity_$IntentBuilder_>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public GoodsManagerActivity_$IntentBuilder_(Context context)
    {
        super(context, GoodsManagerActivity_.class);
    }

    public GoodsManagerActivity_$IntentBuilder_(Fragment fragment1)
    {
        super(fragment1.getActivity(), GoodsManagerActivity_.class);
        fragment = fragment1;
    }

    public GoodsManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), GoodsManagerActivity_.class);
        fragmentSupport = fragment1;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // The support fragment is checked first. Each constructor sets only one of the two fields.
        // With neither set, the base builder starts the activity from the Context.
        if(fragmentSupport != null)
            fragmentSupport.startActivityForResult(intent, requestCode);
        else
        if(fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            super.startForResult(requestCode);
    }

    public GoodsManagerActivity_$IntentBuilder_ defaultSlideMenuPosition(int defaultSlideMenuPosition)
    {
        return super.extra("defaultSlideMenuPosition", defaultSlideMenuPosition);
    }
}

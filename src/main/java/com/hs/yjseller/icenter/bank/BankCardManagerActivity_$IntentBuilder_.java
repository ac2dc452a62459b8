/*
 * Builds the intent for the bank card manager screen, which takes no extras, and starts it from a
 * context or from a platform or support fragment.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;

public class BankCardManagerActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BankCardManagerActivity_$IntentBuilder_>
{

    /**
     * Only the fragment constructors set these fields. startForResult uses whichever is non-null,
     * support fragment first, so onActivityResult reaches that fragment.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BankCardManagerActivity_$IntentBuilder_(Context context)
    {
        super(context, BankCardManagerActivity_.class);
    }

    public BankCardManagerActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment must be attached, since its activity is used as the context.
        super(fragment.getActivity(), BankCardManagerActivity_.class);
        fragment_ = fragment;
    }

    public BankCardManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), BankCardManagerActivity_.class);
        fragmentSupport_ = fragment;
    }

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

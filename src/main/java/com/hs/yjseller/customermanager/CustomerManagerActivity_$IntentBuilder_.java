/*
 * Builds and starts the Intent for CustomerManagerActivity_ from a Context, a platform Fragment or
 * a support Fragment. A result from startForResult then reaches the fragment that asked for it.
 */
package com.hs.yjseller.customermanager;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CustomerManagerActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CustomerManagerActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public CustomerManagerActivity_$IntentBuilder_(Context context) {
        super(context, CustomerManagerActivity_.class);
    }

    public CustomerManagerActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment's getActivity supplies the Context, so the fragment has to be attached at
        // this point.
        super(fragment.getActivity(), CustomerManagerActivity_.class);
        this.fragment = fragment;
    }

    public CustomerManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CustomerManagerActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The order of choice is the support fragment, then the platform fragment, then the base
        // builder.
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

}

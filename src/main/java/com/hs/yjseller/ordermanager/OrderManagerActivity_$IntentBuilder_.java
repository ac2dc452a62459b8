/*
 * Builds the Intent that opens OrderManagerActivity_, with an optional activeType int extra under
 * the key that activity's injectExtras_ reads. Constructors take a Context, a framework Fragment
 * or a support Fragment. The fragment variants use getActivity() as the context, which requires an
 * attached fragment.
 */
package com.hs.yjseller.ordermanager;

import android.app.Fragment;
import android.content.Context;

public class OrderManagerActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderManagerActivity_$IntentBuilder_> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public OrderManagerActivity_$IntentBuilder_(Context context) {
        super(context, OrderManagerActivity_.class);
    }

    public OrderManagerActivity_$IntentBuilder_(Fragment fragment2) {
        super(fragment2.getActivity(), OrderManagerActivity_.class);
        this.fragment = fragment2;
    }

    public OrderManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment2) {
        super(supportFragment2.getActivity(), OrderManagerActivity_.class);
        this.supportFragment = supportFragment2;
    }

    @Override
    public void startForResult(int i) {
        // When the builder was made from a fragment, the request goes through that fragment so it
        // receives onActivityResult. Otherwise the base builder starts from the context.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, i);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, i);
        } else {
            super.startForResult(i);
        }
    }

    public OrderManagerActivity_$IntentBuilder_ activeType(int i) {
        return super.extra("activeType", i);
    }
}

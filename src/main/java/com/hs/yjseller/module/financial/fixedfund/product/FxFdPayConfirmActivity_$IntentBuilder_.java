/*
 * Builds the Intent that opens the pay confirmation screen, carrying a product id string and a
 * double quantity. Constructors choose the context or fragment that launches it, the setters
 * chain, and startForResult routes through the supplied fragment so the result comes back there.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FxFdPayConfirmActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FxFdPayConfirmActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public FxFdPayConfirmActivity_$IntentBuilder_(Context context) {
        super(context, FxFdPayConfirmActivity_ .class);
    }

    public FxFdPayConfirmActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdPayConfirmActivity_ .class);
        this.fragment = fragment;
    }

    public FxFdPayConfirmActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdPayConfirmActivity_ .class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // At most one of the two fragment fields is set, so this order only picks the one that was
        // supplied, falling back to the base builder's context.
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

    public FxFdPayConfirmActivity_$IntentBuilder_ pid(String pid) {
        return super.extra(FxFdPayConfirmActivity_.PID_EXTRA, pid);
    }

    /**
     * Stored as a double, which the activity reads with getDouble. For example, quantity(500.0)
     * gives the field 500.0.
     */
    public FxFdPayConfirmActivity_$IntentBuilder_ quantity(double quantity) {
        return super.extra(FxFdPayConfirmActivity_.QUANTITY_EXTRA, quantity);
    }

}

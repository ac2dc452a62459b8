/*
 * Builds the Intent that opens the bank search screen, with city, bank code and province as string
 * extras. Constructors choose the launching context or fragment, the setters chain by returning
 * this builder, and startForResult hands the Intent to the supplied fragment when there is one, so
 * that fragment gets the result back.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FxFdBankSearchActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FxFdBankSearchActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    /**
     * Only the constructor taking a support fragment sets this field, and only the
     * framework-fragment constructor sets the other one.
     */
    private android.support.v4.app.Fragment fragmentSupport;

    public FxFdBankSearchActivity_$IntentBuilder_(Context context) {
        super(context, FxFdBankSearchActivity_ .class);
    }

    public FxFdBankSearchActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdBankSearchActivity_ .class);
        this.fragment = fragment;
    }

    public FxFdBankSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdBankSearchActivity_ .class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins, then the framework fragment, then the base builder's context.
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

    /**
     * Each setter writes one key from FxFdBankSearchActivity_, which must match the key that
     * activity reads.
     */
    public FxFdBankSearchActivity_$IntentBuilder_ city(String city) {
        return super.extra(FxFdBankSearchActivity_.CITY_EXTRA, city);
    }

    public FxFdBankSearchActivity_$IntentBuilder_ bankCode(String bankCode) {
        return super.extra(FxFdBankSearchActivity_.BANK_CODE_EXTRA, bankCode);
    }

    public FxFdBankSearchActivity_$IntentBuilder_ province(String province) {
        return super.extra(FxFdBankSearchActivity_.PROVINCE_EXTRA, province);
    }

}

/*
 * Builds the Intent that opens the bank list screen, carrying province, city and bank code as
 * string extras under the keys that screen reads back. A caller picks one of the three
 * constructors, chains the extra setters, each of which returns this builder, and ends with
 * startForResult, which sends the request through whichever fragment was supplied so that fragment
 * receives the result.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FxFdBankListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<FxFdBankListActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    /**
     * Each constructor sets at most one of these two fields, so at most one is non-null.
     */
    private android.support.v4.app.Fragment fragmentSupport;

    public FxFdBankListActivity_$IntentBuilder_(Context context) {
        super(context, FxFdBankListActivity_ .class);
    }

    public FxFdBankListActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdBankListActivity_ .class);
        this.fragment = fragment;
    }

    public FxFdBankListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), FxFdBankListActivity_ .class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is tried first, then the framework fragment. With neither, the base
        // builder starts from the context given at construction.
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
     * Passing null still writes the key, and the activity then sets its field to null.
     */
    public FxFdBankListActivity_$IntentBuilder_ province(String province) {
        return super.extra(FxFdBankListActivity_.PROVINCE_EXTRA, province);
    }

    public FxFdBankListActivity_$IntentBuilder_ city(String city) {
        return super.extra(FxFdBankListActivity_.CITY_EXTRA, city);
    }

    public FxFdBankListActivity_$IntentBuilder_ bankCode(String bankCode) {
        return super.extra(FxFdBankListActivity_.BANK_CODE_EXTRA, bankCode);
    }

}

/*
 * Builds the launch intent for PayPasswordSettingActivity_ and starts it for a result from an
 * activity context, a platform Fragment or a support Fragment. The Fragment constructors take the
 * fragment's activity as context but keep the fragment, so the result can return to it.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.PreWithdrawalsResponse;

public class PayPasswordSettingActivity_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PayPasswordSettingActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public PayPasswordSettingActivity_$IntentBuilder_(Context context) {
        super(context, PayPasswordSettingActivity_.class);
    }

    public PayPasswordSettingActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PayPasswordSettingActivity_.class);
        fragment_ = fragment;
    }

    public PayPasswordSettingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PayPasswordSettingActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    /**
     * Typed setters that write under the same keys injectExtras_ reads back.
     */
    public PayPasswordSettingActivity_$IntentBuilder_ pageIndex(int pageIndex) {
        return super.extra(PayPasswordSettingActivity_.PAGE_INDEX_EXTRA, pageIndex);
    }

    public PayPasswordSettingActivity_$IntentBuilder_ preWithdrawalsResponse(PreWithdrawalsResponse preWithdrawalsResponse) {
        return super.extra(PayPasswordSettingActivity_.PRE_WITHDRAWALS_RESPONSE_EXTRA, preWithdrawalsResponse);
    }

}

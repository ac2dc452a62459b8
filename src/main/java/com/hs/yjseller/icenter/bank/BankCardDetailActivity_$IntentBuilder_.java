/*
 * Builds the intent for the bank card detail screen with two independent extras: a BankCard under
 * "bankCard" and a boolean under "hasPassword". It starts that screen from a context or from a
 * platform or support fragment, so the result returns to whoever started it.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.BankCard;

public class BankCardDetailActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<BankCardDetailActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BankCardDetailActivity_$IntentBuilder_(Context context)
    {
        super(context, BankCardDetailActivity_.class);
    }

    public BankCardDetailActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's host activity is used as the context, so the fragment should be attached
        // when this runs.
        super(fragment.getActivity(), BankCardDetailActivity_.class);
        fragment_ = fragment;
    }

    public BankCardDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), BankCardDetailActivity_.class);
        fragmentSupport_ = fragment;
    }

    public BankCardDetailActivity_$IntentBuilder_ bankCardInfo(BankCard bankcard)
    {
        return super.extra("bankCard", bankcard);
    }

    /**
     * If this is never called, the extra is absent and the detail screen keeps its own default for
     * hasPassword.
     */
    public BankCardDetailActivity_$IntentBuilder_ hasPassword(boolean hasPassword)
    {
        return super.extra("hasPassword", hasPassword);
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

/*
 * Builds the launch Intent for WithdrawCashActivity_, putting the entrance type, the
 * minimum-withdrawal response and the withdrawable amount into extras. Their keys match the
 * constants that WithdrawCashActivity_ reads in injectExtras_. A constructor given a fragment
 * keeps it, so startForResult launches through that fragment and the result comes back to it. The
 * Context constructor leaves both fragment fields null, and the base builder starts the activity.
 */
package com.hs.yjseller.fortune;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.WithdrawMinMoneyResponse;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WithdrawCashActivity_$IntentBuilder_ extends ActivityIntentBuilder<WithdrawCashActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public WithdrawCashActivity_$IntentBuilder_(Context context)
    {
        super(context, com.hs.yjseller.fortune.WithdrawCashActivity_.class);
    }

    public WithdrawCashActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's host activity becomes the context, so the fragment has to be attached
        // when the builder is created.
        super(fragment.getActivity(), com.hs.yjseller.fortune.WithdrawCashActivity_.class);
        fragment_ = fragment;
    }

    public WithdrawCashActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), com.hs.yjseller.fortune.WithdrawCashActivity_.class);
        fragmentSupport_ = fragment;
    }

    public void startForResult(int i)
    {
        // Each constructor sets at most one fragment field, so exactly one branch applies: the
        // support fragment, the platform fragment, or the context fallback.
        if(fragmentSupport_ != null)
            fragmentSupport_.startActivityForResult(intent, i);
        else
        if(fragment_ != null)
            fragment_.startActivityForResult(intent, i);
        else
            super.startForResult(i);
    }

    public WithdrawCashActivity_$IntentBuilder_ EntranceType(int i)
    {
        // Stored under "getEntranceType", the string ENTRANCE_TYPE_EXTRA holds; changing only one
        // side loses the value.
        return super.extra("getEntranceType", i);
    }

    public WithdrawCashActivity_$IntentBuilder_ withdrawMinMoneyResponse(WithdrawMinMoneyResponse withdrawminmoneyresponse)
    {
        return super.extra("withdrawMinMoneyResponse", withdrawminmoneyresponse);
    }

    public WithdrawCashActivity_$IntentBuilder_ canWithdrawalAmount(String s)
    {
        return super.extra("canWithdrawalAmount", s);
    }
}

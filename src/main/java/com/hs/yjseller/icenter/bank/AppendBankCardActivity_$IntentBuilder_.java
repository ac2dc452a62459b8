/*
 * Builds the intent for the add-bank-card screen, with a payment password string under the
 * "paymentPassword" key. It starts that screen from a context or from a platform or support
 * fragment.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;

public class AppendBankCardActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<AppendBankCardActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AppendBankCardActivity_$IntentBuilder_(Context context)
    {
        super(context, AppendBankCardActivity_.class);
    }

    public AppendBankCardActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), AppendBankCardActivity_.class);
        fragment_ = fragment;
    }

    public AppendBankCardActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), AppendBankCardActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Returns this builder so calls chain, for example
     * intent(ctx).password(p).startForResult(code).
     */
    public AppendBankCardActivity_$IntentBuilder_ password(String password)
    {
        return super.extra("paymentPassword", password);
    }

    public void startForResult(int requestCode)
    {
        // The support fragment is checked first, then the platform fragment; only when neither was
        // given does the call go to the context through the base class.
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

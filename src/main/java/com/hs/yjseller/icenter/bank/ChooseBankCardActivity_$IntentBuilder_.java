/*
 * Builds the intent for the choose-bank-card screen, with a list of BankCard entries under
 * "bankCardList". It starts that screen from a context or from a platform or support fragment.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.BankCard;

import java.io.Serializable;
import java.util.List;

public class ChooseBankCardActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ChooseBankCardActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ChooseBankCardActivity_$IntentBuilder_(Context context)
    {
        super(context, ChooseBankCardActivity_.class);
    }

    public ChooseBankCardActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ChooseBankCardActivity_.class);
        fragment_ = fragment;
    }

    public ChooseBankCardActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), ChooseBankCardActivity_.class);
        fragmentSupport_ = fragment;
    }

    public ChooseBankCardActivity_$IntentBuilder_ bankCardList(List<BankCard> list)
    {
        // The cast needs a List implementation that is Serializable, such as ArrayList. A list
        // that is not Serializable throws ClassCastException here, while a null list passes the
        // cast.
        return super.extra("bankCardList", (Serializable)list);
    }

    public void startForResult(int requestCode)
    {
        // The support fragment wins over the platform fragment; with neither set, the base class
        // starts the activity from the context.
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

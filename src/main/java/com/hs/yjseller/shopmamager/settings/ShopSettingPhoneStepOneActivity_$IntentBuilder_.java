/*
 * Builds the Intent that opens ShopSettingPhoneStepOneActivity_, the subclass that binds the
 * views, from a Context, a platform Fragment or a support Fragment. A fragment constructor
 * remembers the fragment, so startForResult can launch through it and the result returns to that
 * fragment.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;

public class ShopSettingPhoneStepOneActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopSettingPhoneStepOneActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShopSettingPhoneStepOneActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ShopSettingPhoneStepOneActivity_.class);
        fragment_ = fragment;
    }

    public ShopSettingPhoneStepOneActivity_$IntentBuilder_(Context context)
    {
        super(context, ShopSettingPhoneStepOneActivity_.class);
    }

    public ShopSettingPhoneStepOneActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), ShopSettingPhoneStepOneActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * The support fragment is checked first, then the platform fragment; with neither, the base
     * builder starts the activity from the context.
     */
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

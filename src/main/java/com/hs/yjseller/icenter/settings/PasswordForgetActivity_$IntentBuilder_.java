/*
 * Builds the launch intent for PasswordForgetActivity_ from a Context or from either kind of
 * fragment, then starts it for a result. The extra keys written here match the ones the activity
 * reads back.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.BankCard;

import java.util.ArrayList;

public class PasswordForgetActivity_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PasswordForgetActivity_$IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public PasswordForgetActivity_$IntentBuilder_(Context context) {
        super(context, PasswordForgetActivity_.class);
    }

    public PasswordForgetActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PasswordForgetActivity_.class);
        this.fragment = fragment;
    }

    public PasswordForgetActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PasswordForgetActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport != null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    public PasswordForgetActivity_$IntentBuilder_ isAuth(boolean isAuth) {
        return super.extra("auth", isAuth);
    }

    public PasswordForgetActivity_$IntentBuilder_ bankCardList(ArrayList<BankCard> bankCardList) {
        // The list is stored as a Serializable extra and read back with getSerializable.
        return super.extra("bankCardList", ((java.io.Serializable) bankCardList));
    }

}

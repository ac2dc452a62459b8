/*
 * Builds an Intent aimed at InvitePartnerV4Activity_ and launches it from a Context, a platform
 * Fragment or a support Fragment. The constructor used decides which fragment field is set.
 * startForResult reads those fields to pick which object starts the activity, so the result goes
 * to that fragment's onActivityResult.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;

public class InvitePartnerV4Activity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<InvitePartnerV4Activity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public InvitePartnerV4Activity_$IntentBuilder_(Context context) {
        super(context, InvitePartnerV4Activity_ .class);
    }

    public InvitePartnerV4Activity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), InvitePartnerV4Activity_ .class);
        this.fragment = fragment;
    }

    public InvitePartnerV4Activity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), InvitePartnerV4Activity_ .class);
        this.fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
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

}

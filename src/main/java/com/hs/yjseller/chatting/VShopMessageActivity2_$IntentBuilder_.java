/*
 * Builds the intent that opens VShopMessageActivity2_ and starts it from a Context, a framework
 * Fragment or a support Fragment. Each constructor stores at most one fragment, and startForResult
 * uses it to choose the launcher.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class VShopMessageActivity2_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<VShopMessageActivity2_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public VShopMessageActivity2_$IntentBuilder_(Context context) {
        super(context, VShopMessageActivity2_.class);
    }

    public VShopMessageActivity2_$IntentBuilder_(Fragment fragment) {
        // getActivity() supplies the context here, so the fragment must already be attached to an
        // activity.
        super(fragment.getActivity(), VShopMessageActivity2_.class);
        fragment_ = fragment;
    }

    public VShopMessageActivity2_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), VShopMessageActivity2_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins, then the framework fragment, then the default start. Starting
        // through a fragment delivers the result to that fragment's onActivityResult.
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

}

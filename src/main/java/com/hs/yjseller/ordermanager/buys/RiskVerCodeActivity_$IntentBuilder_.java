/*
 * Builds the Intent that opens RiskVerCodeActivity_ with one String extra under "imgUrl", the key
 * RiskVerCodeActivity_ reads into imgUrl. The constructor used picks the caller for
 * startForResult: a support fragment, a platform fragment, or else the Context path of
 * ActivityIntentBuilder.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

public class RiskVerCodeActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<RiskVerCodeActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RiskVerCodeActivity_$IntentBuilder_(Context context) {
        super(context, RiskVerCodeActivity_.class);
    }

    public RiskVerCodeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RiskVerCodeActivity_.class);
        fragment_ = fragment;
    }

    public RiskVerCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RiskVerCodeActivity_.class);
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

    public RiskVerCodeActivity_$IntentBuilder_ imgUrl(String imgUrl) {
        // A null argument is still stored under the key, so the activity's injectExtras_ will
        // assign null to imgUrl.
        return super.extra("imgUrl", imgUrl);
    }

}

/*
 * Builds the launch Intent for ShopAuthDetailActivity_ and starts it from a Context, a framework
 * Fragment or a support Fragment. The two setters put the detail response and the shop name into
 * the Intent under the keys that ShopAuthDetailActivity_.injectExtras_ reads. startForResult then
 * sends the request through whichever caller type built the builder.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;

import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ShopAuthDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ShopAuthDetailActivity_$IntentBuilder_>
{

    /**
     * At most one of these two is set, by the matching constructor; both stay null for the Context
     * constructor.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ShopAuthDetailActivity_$IntentBuilder_(Context context) {
        super(context, ShopAuthDetailActivity_.class);
    }

    public ShopAuthDetailActivity_$IntentBuilder_(android.app.Fragment fragment) {
        // The fragment must already be attached here, since its getActivity supplies the context
        // for the Intent.
        super(fragment.getActivity(), ShopAuthDetailActivity_.class);
        this.fragment = fragment;
    }

    public ShopAuthDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), ShopAuthDetailActivity_.class);
        fragmentSupport = fragment;
    }

    /**
     * A support fragment is tried first, then a framework fragment, then the plain context, so
     * onActivityResult reaches the fragment that asked.
     */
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

    public ShopAuthDetailActivity_$IntentBuilder_ authDetailResp(AidShopAuthDetailResp authDetailResp) {
        // The key must equal AUTH_DETAIL_RESP_EXTRA; the activity reads it back with
        // getSerializable and a cast.
        return super.extra("AidShopAuthDetail", authDetailResp);
    }

    public ShopAuthDetailActivity_$IntentBuilder_ shopName(String shopName) {
        return super.extra("shopName", shopName);
    }

}

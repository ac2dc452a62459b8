/*
 * Builds the Intent that opens ConsultTransitActivity_ and launches it from a Context, a platform
 * Fragment or a support Fragment. Each setter stores one value as a named extra and returns the
 * builder, so calls can be chained. ConsultTransitActivity_ reads these extras back in
 * injectExtras_ under the same keys. startForResult picks the launcher according to which fragment
 * field the constructor filled.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ConsultTransitActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ConsultTransitActivity_$IntentBuilder_>
{

    /**
     * Set only by the matching constructor. At most one of fragment and fragmentSupport is
     * non-null, and startForResult relies on that to choose who launches.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ConsultTransitActivity_$IntentBuilder_(Context context) {
        super(context, ConsultTransitActivity_.class);
    }

    /**
     * The Context comes from fragment.getActivity(), so the fragment must already be attached to
     * an activity when the builder is created.
     */
    public ConsultTransitActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ConsultTransitActivity_.class);
        this.fragment = fragment;
    }

    public ConsultTransitActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ConsultTransitActivity_.class);
        fragmentSupport = supportFragment;
    }

    /**
     * When a fragment was given, the launch goes through it, so the result is delivered to that
     * fragment's onActivityResult rather than the activity's. The support fragment is checked
     * first. With neither fragment set, the base builder starts the activity from the Context.
     */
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

    /**
     * Each key string must equal the one ConsultTransitActivity_ looks up in injectExtras_. A
     * mismatch leaves the target field at whatever value it already had.
     */
    public ConsultTransitActivity_$IntentBuilder_ isMaster(boolean isMaster) {
        return super.extra("isMaster", isMaster);
    }

    public ConsultTransitActivity_$IntentBuilder_ isShowProgress(boolean isShowProgress) {
        return super.extra("isShowProgress", isShowProgress);
    }

    /**
     * The receiving side reads this with getSerializable and casts it to OrderInfo, so it travels
     * as a Serializable extra; marketProduct is handled the same way.
     */
    public ConsultTransitActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }

    public ConsultTransitActivity_$IntentBuilder_ shopId(String shopId) {
        return super.extra("shopId", shopId);
    }

    public ConsultTransitActivity_$IntentBuilder_ isMDCustomer(boolean isMDCustomer) {
        return super.extra("isMDCustomer", isMDCustomer);
    }

    public ConsultTransitActivity_$IntentBuilder_ isMySelf(boolean isMySelf) {
        return super.extra("isMySelf", isMySelf);
    }

    public ConsultTransitActivity_$IntentBuilder_ isForResult(boolean isForResult) {
        return super.extra("isForResult", isForResult);
    }

    public ConsultTransitActivity_$IntentBuilder_ aId(String aId) {
        return super.extra("aId", aId);
    }

    public ConsultTransitActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct) {
        return super.extra("marketProduct", marketProduct);
    }

    public ConsultTransitActivity_$IntentBuilder_ isFriend(boolean isFriend) {
        return super.extra("isFriend", isFriend);
    }

    public ConsultTransitActivity_$IntentBuilder_ isPartner(boolean isPartner) {
        return super.extra("isPartner", isPartner);
    }

    public ConsultTransitActivity_$IntentBuilder_ isMDer(boolean isMDer) {
        return super.extra("isMDer", isMDer);
    }

}

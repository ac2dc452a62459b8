/*
 * Builds the Intent that opens RequestRefundActivity_, carrying an OrderDetail and an OrderInfo
 * under the keys "orderDetail" and "orderInfo", which RequestRefundActivity_ reads back in
 * injectExtras_. The constructor used decides where startForResult sends the launch: a support
 * fragment, a platform fragment, or the plain Context path of ActivityIntentBuilder.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;

public class RequestRefundActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<RequestRefundActivity_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public RequestRefundActivity_$IntentBuilder_(Context context) {
        super(context, RequestRefundActivity_.class);
    }

    public RequestRefundActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), RequestRefundActivity_.class);
        fragment_ = fragment;
    }

    public RequestRefundActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), RequestRefundActivity_.class);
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

    /**
     * The key must equal ORDER_DETAIL_EXTRA in RequestRefundActivity_, because injectExtras_
     * ignores keys it does not look for.
     */
    public RequestRefundActivity_$IntentBuilder_ orderDetail(OrderDetail orderDetail) {
        return super.extra("orderDetail", orderDetail);
    }

    public RequestRefundActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo) {
        return super.extra("orderInfo", orderInfo);
    }

}

/*
 * Handles the reply to an address-list request for one order. A missing or empty list shows a
 * prompt to set a return address. Otherwise it picks the first address marked default by either
 * field, falling back to the first address, and asks the adapter to agree to the refund with that
 * address. A failure shows the server's error.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import java.lang.reflect.Type;
import java.util.List;
import android.widget.ProgressBar;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Receives the shop's addresses and agrees to the refund with the default return address (the first one when none is marked default).
 */
class AddressCallback extends GsonHttpResponseHandler<List<AddressInfo>> {
    final SellerOrderAdapter adapter;
    final OrderInfo orderInfo;
    final ProgressBar progressBar;
    final int position;

    AddressCallback(SellerOrderAdapter adapter, OrderInfo orderInfo, Type addressType, ProgressBar progressBar, int position) {
        // The order itself is the request tag.
        super(orderInfo, addressType);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onSuccess(Object tag, List<AddressInfo> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            ToastUtil.showCenterForBusiness(adapter.context, "请先设置退货地址");
            return;
        }
        AddressInfo address = addresses.get(0);
        for (AddressInfo info : addresses) {
            // Either the boolean flag or an is_default of "1" counts as default; the loop stops at
            // the first match.
            if (info.isDefault() || "1".equals(info.getIs_default())) {
                address = info;
                break;
            }
        }
        adapter.agreeRefund(progressBar, position, address.getAddress_id());
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
